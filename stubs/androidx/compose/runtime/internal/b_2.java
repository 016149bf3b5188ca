// Bridge for Compose's remembered composable lambda under a shortened name: hands on to the real runtime.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

public final class b_2 {
    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
