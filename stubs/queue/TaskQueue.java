// Stand-in for Firestore's worker queue (renamed, not served): runs tasks in order, after a delay if asked.
package queue;

import com.google.firebase.firestore.util.AsyncQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskQueue {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * timerId is ignored; Firestore tracks delayed tasks by it.
     */
    public void enqueueAfterDelay(AsyncQueue.TimerId timerId, long delayMs, Runnable task) {
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
