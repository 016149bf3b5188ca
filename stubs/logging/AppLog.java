// Stand-in for the Hisavana log.
package logging;

import android.util.Log;

import java.util.Arrays;

public final class AppLog {
    public static void log(String tag, Object[] parts, int priority) {
        Log.println(priority, tag, Arrays.toString(parts));
    }
}
