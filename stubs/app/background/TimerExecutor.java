// Stand-in for the PolyGamma SDK's core executor (not served): submits runnables and callables.
package app.background;

import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.z_2;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class TimerExecutor extends SchedulingExecutor {
    static final class Task extends FutureTask<Object> implements z_2 {
        final ExecutionList listeners = new ExecutionList();

        Task(Callable<Object> callable) {
            super(callable);
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            listeners.add(listener, executor);
        }

        @Override
        protected void done() {
            listeners.execute();
        }
    }

    public Future submit(Runnable task, Object result) {
        return pool.submit(task, result);
    }

    public z_2 submit(Callable task) {
        Task future = new Task(task);
        pool.execute(future);
        return future;
    }
}
