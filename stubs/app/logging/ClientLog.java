// Stand-in for Google Mobile Ads' client log (renamed here): writes to the Android log.
package app.logging;

import android.util.Log;

public final class ClientLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
