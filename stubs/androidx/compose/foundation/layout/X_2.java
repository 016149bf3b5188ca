// Bridge for Compose's row scope instance under a shortened name: weight hands on to the real RowScope.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class X_2 {
    public static final X_2 c = new X_2();

    public Modifier a(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
