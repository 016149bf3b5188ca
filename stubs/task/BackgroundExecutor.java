// Stand-in for the Hisavana SDK's background executor (not served): queues work on the SDK's worker thread.
package task;

import base.WorkerPool;

public final class BackgroundExecutor {
    public static final BackgroundExecutor instance = new BackgroundExecutor();

    public void execute(Runnable task) {
        WorkerPool.instance.submit(task);
    }
}
