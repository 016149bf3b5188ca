// Stand-in for the Hisavana SDK's native ad view (not served): the layout a native ad is bound into.
package com.cloud.hisavana.sdk.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TNativeView extends LinearLayout {
    /** Whether the SDK adds its own ad-choice view; the app turns it off. */
    public boolean adChoiceViewEnabled = true;

    public TNativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Drops the bound ad. */
    public void destroy() {
        removeAllViews();
    }
}
