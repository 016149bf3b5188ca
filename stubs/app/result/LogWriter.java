// Stand-in for the Hisavana SDK's logger base (not served): writes to android.util.Log under one tag prefix.
package app.result;

import android.util.Log;

import com.cloud.hisavana.sdk.AdSdkLogger;

public class LogWriter {
    public static final String TAG = "ADSDK";
    public static boolean isDebug = Log.isLoggable("ADSDK", Log.DEBUG);
    public static boolean isDebugEnabled = isDebug;

    public static LogWriter getInstance() {
        return AdSdkLogger.getInstance();
    }

    public static LogWriter get() {
        return AdSdkLogger.getInstance();
    }

    public static void printLog(String msg) {
        Log.d("ADSDK", msg);
    }

    public static void e(String msg) {
        Log.e("ADSDK", msg);
    }

    public void log(int priority, String tag, String msg) {
        Log.println(priority, TAG, tag + ": " + msg);
    }

    public void d(int priority, String tag, String msg) {
        log(priority, tag, msg);
    }

    public void log(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public void logWithLevel(int priority, String tag, String msg) {
        log(priority, tag, msg);
    }

    public void logDebug(int priority, String tag, String msg) {
        log(priority, tag, msg);
    }

    public void print(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public void error(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public void error(String msg) {
        log(Log.ERROR, "", msg);
    }

    public void logError(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public void logError(String msg) {
        log(Log.ERROR, "", msg);
    }

    public void c(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public void logStackTrace(String msg) {
        log(Log.ERROR, "", msg);
    }
}
