// Stand-in for the Hisavana SDK's logger under a shortened name (not served): writes to Logcat.
package com.cloud.hisavana.sdk;

import android.util.Log;

public class n_2 {
    private static final n_2 INSTANCE = new n_2();

    public static n_2 f() {
        return INSTANCE;
    }

    public void d(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
