// Stand-in for the Hisavana SDK's logger (not served): writes to the Android log.
package com.cloud.hisavana.sdk;

import android.util.Log;

public final class AdLogUtil {
    private static final AdLogUtil INSTANCE = new AdLogUtil();

    public static AdLogUtil get() {
        return INSTANCE;
    }

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
