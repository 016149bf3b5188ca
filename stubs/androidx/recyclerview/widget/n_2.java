// Stand-in for RecyclerView's horizontal (0) and vertical (1) OrientationHelper under a shortened name: measures
// through the served LayoutManager.
package androidx.recyclerview.widget;

import android.view.View;
import app.util.OrientationRole;

/**
 * Keeps no last total space, so it lacks the real OrientationHelper's onLayoutComplete and
 * getTotalSpaceChange.
 */
public final class n_2 extends OrientationRole {
    public final t_2 layoutManager;
    public final int orientation;

    public n_2(t_2 layoutManager, int orientation) {
        this.layoutManager = layoutManager;
        this.orientation = orientation;
    }

    private RecyclerView.LayoutParams params(View view) {
        return (RecyclerView.LayoutParams) view.getLayoutParams();
    }

    @Override
    public String getOrientationName() {
        return orientation == 0 ? "HORIZONTAL" : "VERTICAL";
    }

    @Override
    public int getDecoratedStart(View view) {
        return orientation == 0 ? layoutManager.getDecoratedLeft(view) - params(view).leftMargin
                : layoutManager.getDecoratedTop(view) - params(view).topMargin;
    }

    @Override
    public int getDecoratedEnd(View view) {
        return orientation == 0 ? layoutManager.getDecoratedRight(view) + params(view).rightMargin
                : layoutManager.getDecoratedBottom(view) + params(view).bottomMargin;
    }

    @Override
    public int getStartAfterPadding() {
        return orientation == 0 ? layoutManager.getPaddingLeft() : layoutManager.getPaddingTop();
    }

    @Override
    public int getEndAfterPadding() {
        return orientation == 0 ? layoutManager.getWidth() - layoutManager.getPaddingRight()
                : layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public int getTotalSpace() {
        return getEndAfterPadding() - getStartAfterPadding();
    }
}
