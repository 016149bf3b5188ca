// Stand-in for a Google Mobile Ads internal (not served): the layout that holds an ad's views.
package views;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    public AdContainerView(Context context) {
        super(context);
    }
}
