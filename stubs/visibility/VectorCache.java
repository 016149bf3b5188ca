// Stand-in for the OMID visibility check of one view: why it is not visible, or null.
package visibility;

import android.view.View;

public final class VectorCache {
    public static String getInvisibleReason(View view) {
        if (view.getVisibility() == View.GONE) {
            return "viewGone";
        }
        if (view.getVisibility() == View.INVISIBLE) {
            return "viewInvisible";
        }
        return view.getAlpha() == 0f ? "viewAlphaZero" : null;
    }
}
