// Stand-in for a Hisavana SDK activity holder (not served): the activity, weakly.
package com.cloud.hisavana.sdk.common.activity;

import java.lang.ref.WeakReference;

public class ActivityHolder {
    public final WeakReference activity;

    public ActivityHolder(android.app.Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
