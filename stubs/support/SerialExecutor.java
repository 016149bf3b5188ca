// Stand-in for the Hisavana SDK's serial executor (not served): queues work on the SDK's worker thread.
package support;

import base.WorkerPool;

public final class SerialExecutor {
    public static final SerialExecutor instance = new SerialExecutor();

    public void execute(Runnable task) {
        WorkerPool.instance.submit(task);
    }
}
