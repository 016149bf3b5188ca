// Bridge for Compose's structural equality policy under a shortened name: the real policy.
package androidx.compose.runtime;

public final class T_2 {
    public static final SnapshotMutationPolicy f = SnapshotStateKt.structuralEqualityPolicy();
}
