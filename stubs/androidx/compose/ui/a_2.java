// Bridge for Compose UI's materializeModifier under a shortened name: hands on to the real function.
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class a_2 {
    public static Modifier d(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
