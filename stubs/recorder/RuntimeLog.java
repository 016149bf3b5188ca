// Stand-in for the Athena SDK's log.
package recorder;

import android.util.Log;

public final class RuntimeLog {
    public static void info(String message) {
        Log.i("Athena", String.valueOf(message));
    }

    public static void error(String message) {
        Log.e("Athena", String.valueOf(message));
    }
}
