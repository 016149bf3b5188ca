// Stand-in for the Hisavana SDK's main-thread executor (not served): runs and cancels tasks on the main looper.
package base;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    public static void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void execute(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        new Handler(Looper.getMainLooper()).removeCallbacks(task);
    }
}
