// Stand-in for the Hisavana SDK's report queue (not served): runs report tasks on the SDK's worker thread.
package core;

import base.WorkerPool;

public final class ReportDispatcher {
    public static final ReportDispatcher instance = new ReportDispatcher();

    public void report(Runnable task) {
        WorkerPool.instance.submit(task);
    }
}
