// Stand-in for an SDK log helper (not served): writes to android.util.Log.
package logging;

import android.util.Log;

public final class LogHelper {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
