// Stand-in for the Hisavana SDK's main-thread executor (not served): runs the app's callbacks on the main looper.
package result;

public final class TaskExecutor {
    public static void execute(Runnable task) {
        base.TaskExecutor.execute(task);
    }

    public static void execute(app.result.TaskRunnable task) {
        base.TaskExecutor.execute(task::onRun);
    }
}
