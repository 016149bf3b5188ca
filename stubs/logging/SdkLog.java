// Stand-in for the SDK's logger (renamed): writes to Logcat.
package logging;

import android.util.Log;

public final class SdkLog {
    public static final SdkLog instance = new SdkLog();

    public void log(String message) {
        Log.e("SdkLog", message);
    }
}
