// Reads RecyclerView's package-private decoration insets of a child's layout params.
package androidx.recyclerview.widget;

import android.graphics.Rect;

public final class RecyclerViewInsets {
    public static Rect of(RecyclerView.LayoutParams params) {
        return params.mDecorInsets;
    }
}
