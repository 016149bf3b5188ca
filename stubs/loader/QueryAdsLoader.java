// Stand-in for the Hisavana SDK's query executor (not served): queues work on the SDK's worker thread.
package loader;

import base.WorkerPool;

public final class QueryAdsLoader {
    public static final QueryAdsLoader INSTANCE = new QueryAdsLoader();

    public void submit(Runnable task) {
        WorkerPool.instance.submit(task);
    }
}
