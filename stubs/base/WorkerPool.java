// Stand-in for the Hisavana SDK's worker pool (not served): the one background thread the SDK's queued work runs on.
package base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerPool {
    public static final WorkerPool instance = new WorkerPool();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "hisavana-worker");
        thread.setDaemon(true);
        return thread;
    });

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
