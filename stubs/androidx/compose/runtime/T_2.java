// Stand-in for Compose's shortened structural equality policy: hands on to the Compose runtime.
package androidx.compose.runtime;

public final class T_2 {
    public static final SnapshotMutationPolicy f = SnapshotStateKt.structuralEqualityPolicy();
}
