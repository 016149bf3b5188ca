// Stand-in for a Google Mobile Ads internal (not served): its debug log.
package adcore;

import android.util.Log;

public final class AdDebugLog {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message + error.getMessage(), error);
    }
}
