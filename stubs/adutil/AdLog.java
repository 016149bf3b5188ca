// Stand-in for Google Mobile Ads' log (renamed, not served): writes to the device log.
package adutil;

public final class AdLog {
    public static void log(String message) {
        android.util.Log.w("Ads", message);
    }
}
