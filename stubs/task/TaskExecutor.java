// Stand-in for the Hisavana SDK's main-thread executor (not served): posts callbacks to the main looper and writes debug logs.
package task;

import android.util.Log;

public final class TaskExecutor {
    public static void execute(Runnable task) {
        base.TaskExecutor.execute(task);
    }

    public static void log(int level, String msg) {
        Log.d("ADSDK_debug", level + " " + msg);
    }
}
