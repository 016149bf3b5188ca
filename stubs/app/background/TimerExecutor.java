// Stand-in for the PolyGamma SDK's core executor (not served): submits runnables and callables.
package app.background;

import com.google.common.util.concurrent.z_2;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class TimerExecutor extends SchedulingExecutor {
    public Future submit(Runnable task, Object result) {
        return pool.submit(task, result);
    }

    public z_2 submit(Callable task) {
        z_2 future = new z_2(task);
        pool.execute(future);
        return future;
    }
}
