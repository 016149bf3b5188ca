// Stand-in for WorkManager's ConstraintTrackingWorker (its members are shortened in this build): a worker whose result waits on its constraints.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.z_2;

public class ConstraintTrackingWorker extends ListenableWorker {
    public static final class Outcome extends AbstractFuture<ListenableWorker.Result> {
        public boolean j(ListenableWorker.Result result) {
            return set(result);
        }

        @SuppressWarnings("unchecked")
        public boolean l(z_2 future) {
            return setFuture((ListenableFuture<? extends ListenableWorker.Result>) (ListenableFuture<?>) future);
        }
    }

    public final Object b = new Object();
    public volatile boolean c;
    public final Outcome d = new Outcome();

    public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    /**
     * Starts nothing, unlike WorkManager's, which runs the delegate worker in the background.
     */
    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        return d;
    }

    @Override
    public void onStopped() {
        c = true;
    }
}
