// Stand-in for the Hisavana SDK's main-thread executor (not served): posts tasks to the main looper.
package core;

public final class TaskExecutor {
    public static void post(Runnable task) {
        base.TaskExecutor.execute(task);
    }

    public static void post(app.result.TaskRunnable task) {
        base.TaskExecutor.execute(task::onRun);
    }
}
