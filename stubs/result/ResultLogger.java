// Stand-in for the Hisavana SDK's result log (not served): writes to the device log.
package result;

public final class ResultLogger {
    public static void log(int priority, String message) {
        android.util.Log.println(priority, "ADSDK_RESULT", message);
    }
}
