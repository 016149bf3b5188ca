// Stand-in for ExoPlayer's Log (renamed here): hands on to android.util.Log.
package app.util;

import android.util.Log;

public final class Logger {
    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
