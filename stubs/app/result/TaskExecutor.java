// Stand-in for the Hisavana SDK's executor (not served): queued work on the SDK's worker thread.
package app.result;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) {
        worker.execute(task);
    }
}
