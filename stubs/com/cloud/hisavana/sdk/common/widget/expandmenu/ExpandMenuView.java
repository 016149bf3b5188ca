// Stand-in for the Hisavana SDK's expand menu (not served): the menu layout holding the primary and the secondary ad view.
package com.cloud.hisavana.sdk.common.widget.expandmenu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.cloud.hisavana.sdk.R;

public class ExpandMenuView extends RelativeLayout {
    public ExpandMenuView(Context context) {
        super(context);
        for (int id : new int[] {R.id.primary_ad_view, R.id.secondary_ad_view}) {
            View item = new View(context);
            item.setId(id);
            addView(item, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
