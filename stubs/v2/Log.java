// Stand-in for ExoPlayer's Log (renamed here): hands on to android.util.Log.
package v2;

public final class Log {
    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
