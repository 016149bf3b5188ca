// Stand-in for Firebase measurement's leveled log (analytics service, not served): writes to android.util.Log under "FA".
package logging;

import android.util.Log;

public final class LevelLogger {
    public final int level;

    public LevelLogger(int level) {
        this.level = level;
    }

    public void g(String message) {
        log(message);
    }

    public void f(Object value, String message) {
        logValue(value, message);
    }

    public void h(String message, Object first, Object second) {
        logValues(message, first, second);
    }

    public void log(String message) {
        Log.println(level, "FA", message);
    }

    public void logValue(Object value, String message) {
        log(message + ": " + value);
    }

    public void logValues(String message, Object first, Object second) {
        log(message + ": " + first + ", " + second);
    }
}
