// Stand-in for the Athena SDK's error log (renamed here): writes the report to the Android log.
package app.core;

import android.util.Log;

public final class ErrorReporter {
    public static void report(String message) {
        Log.e("Athena", message);
    }
}
