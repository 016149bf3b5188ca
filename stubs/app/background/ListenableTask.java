// Stand-in for the PolyGamma SDK's future task (not served): runs the task on the executor's thread.
package app.background;

import java.util.concurrent.FutureTask;

public final class ListenableTask extends FutureTask {
    public final Object executor;

    public ListenableTask(Object executor, Runnable task, Object result) {
        super(task, result);
        this.executor = executor;
    }
}
