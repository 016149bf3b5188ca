// Stand-in for an androidx.core view helper under a shortened name: readies a view for an insets animation.
package androidx.core.view;

import android.view.View;

public final class X_2 {
    /** Lays the view out again, so the animation starts from its current insets. */
    public static void g(View view) {
        view.requestLayout();
    }
}
