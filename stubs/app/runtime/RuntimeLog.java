// Stand-in for a runtime logger (renamed): writes to Logcat.
package app.runtime;

public final class RuntimeLog {
    public static void d(String format, Object[] args) {
        android.util.Log.d("RuntimeLog", String.format(format, args));
    }
}
