// Stand-in for PolyGamma's task that makes the subscription listener on a worker thread (not served).
package tasks;

import android.os.Looper;

import java.util.concurrent.Callable;

import app.carrier.SubscriptionChangeListener;
import app.carrier.SubscriptionProvider;

public final class SubscriptionLoader implements Callable<Object> {
    public final Object target;
    public final int kind;

    public SubscriptionLoader(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Below API 35 the listener takes the calling thread's looper.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        return new SubscriptionChangeListener((SubscriptionProvider) target);
    }
}
