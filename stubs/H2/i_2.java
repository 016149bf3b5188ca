// Stand-in for Google Mobile Ads' client log under a machine-shortened name (ad service, not served): writes to logcat.
package H2;

import android.util.Log;

public final class i_2 {
    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
