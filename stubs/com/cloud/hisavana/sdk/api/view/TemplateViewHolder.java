// Stand-in for the Hisavana SDK's template view holder (not served): the view a native template renders into.
package com.cloud.hisavana.sdk.api.view;

import android.view.View;

public class TemplateViewHolder {
    public View view;
}
