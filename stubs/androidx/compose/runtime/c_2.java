// Stand-in for Compose's shortened mutableStateOf: hands on to the Compose runtime.
package androidx.compose.runtime;

public final class c_2 {
    public static <T> MutableState<T> O(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }
}
