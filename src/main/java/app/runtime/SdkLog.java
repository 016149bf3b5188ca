/*
 * Writes debug and error lines to the Android log under the tag Athena.
 */
package app.runtime;

import android.util.Log;

/** The event store's log. */
public final class SdkLog {
    public static void debug(String message) {
        Log.d("Athena", message);
    }

    public static void error(String message) {
        Log.e("Athena", String.valueOf(message));
    }
}
