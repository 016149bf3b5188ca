// Stand-in for ExoPlayer's Log and its SNTP client's initialised flag (renamed here): hands on to android.util.Log.
package app.util;

import android.util.Log;

public final class Logger {
    public static final Object initLock = new Object();
    public static boolean initialized;

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
