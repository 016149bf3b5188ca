// Stand-in for the Hisavana SDK's event executor (not served): queues work on the SDK's worker thread.
package task;

import base.WorkerPool;

public final class EventDispatcher {
    public static final EventDispatcher instance = new EventDispatcher();

    public void post(Runnable task) {
        WorkerPool.instance.submit(task);
    }
}
