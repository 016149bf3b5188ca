// Stand-in for Google Mobile Ads' client log under a renamed name (ad service, not served): writes to logcat.
package adlogging;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
