// Stand-in for the Hisavana SDK's debug switch (not served): on when the ADSDK log tag is at debug level.
package debug;

public final class DebugConfig {
    public static boolean isEnabled() {
        return android.util.Log.isLoggable("ADSDK", android.util.Log.DEBUG);
    }
}
