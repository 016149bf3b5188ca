// Bridge for Compose's AnimatedVisibility (in a column) under a shortened name: hands on to the real one.
package androidx.compose.animation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class d_2 {
    public static void d(ColumnScope scope, boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
                         String label, Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(scope, visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }
}
