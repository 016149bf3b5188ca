// Stand-in for the Hisavana SDK's main-thread executor (not served): posts tasks and debug toasts to the main looper.
package support;

import android.widget.Toast;

public final class TaskExecutor {
    public static void post(Runnable task) {
        base.TaskExecutor.execute(task);
    }

    public static void post(app.result.TaskRunnable task) {
        base.TaskExecutor.execute(task::onRun);
    }

    public static void showToast(int level, String msg) {
        base.TaskExecutor.execute(() -> Toast.makeText(com.google.firebase.b_2.t(), msg, Toast.LENGTH_SHORT).show());
    }
}
