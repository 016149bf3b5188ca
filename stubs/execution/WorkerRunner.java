// Stand-in for WorkManager's worker wrapper: the spec, the worker and its result.
package execution;

import androidx.work.impl.model.WorkSpec;
import androidx.work.l_2;

import com.google.common.util.concurrent.ListenableFuture;

public class WorkerRunner {
    public static final String TAG = "WorkerWrapper";
    public WorkSpec workSpec;
    public Worker worker;
    public ListenableFuture<?> workerFuture;
    public l_2 result;
    public int finishedCount;

    public void onWorkFinished() {
        finishedCount++;
    }

    /** The work a worker starts. */
    public interface Worker {
        ListenableFuture<l_2> startWork();
    }
}
