// Stand-in for the Hisavana SDK's main-thread executor (not served): runs a task on the main looper.
package app.task;

public final class TaskRunner {
    public static void execute(Runnable task) {
        base.TaskExecutor.execute(task);
    }
}
