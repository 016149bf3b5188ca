// Bridge for Compose runtime helpers under a shortened name (changed flags, Updater.set, mutableStateOf): hands on to the real runtime.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class c_2 {
    public static int b0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set: applies the value to the current node when it is new or changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void W(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static <T> MutableState<T> O(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }
}
