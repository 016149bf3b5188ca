// Stand-in for the Hisavana SDK's executor (not served): queued work on the SDK's worker thread, posts on the main looper.
package app.result;

import base.WorkerPool;

public final class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();
    public static final TaskExecutor INSTANCE = instance;

    public void execute(Runnable task) {
        WorkerPool.instance.submit(task);
    }

    public static void post(Runnable task) {
        base.TaskExecutor.execute(task);
    }
}
