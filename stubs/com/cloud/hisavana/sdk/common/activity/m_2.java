// Stand-in for a Hisavana SDK activity holder under a shortened name (not served): the activity, weakly.
package com.cloud.hisavana.sdk.common.activity;

import java.lang.ref.WeakReference;

public class m_2 {
    public final WeakReference a;

    public m_2(android.app.Activity activity) {
        this.a = new WeakReference<>(activity);
    }
}
