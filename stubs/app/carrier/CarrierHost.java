// Stand-in for PolyGamma's carrier collector (not served): holds telephony and executors, queries again on the main thread after a change.
package app.carrier;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class CarrierHost {
    public final Context context;
    public final TelephonyManager telephonyManager;
    public final Executors executors;
    public final SubscriptionResult latest = new SubscriptionResult();

    public CarrierHost(Context context, TelephonyManager telephonyManager, Executors executors) {
        this.context = context;
        this.telephonyManager = telephonyManager;
        this.executors = executors;
    }

    public void onSubscriptionsChanged(SubscriptionSource source) {
        new Handler(Looper.getMainLooper()).post(() -> source.fetchSubscriptions(latest, context));
    }

    public static final class Executors {
        public final Executor callbackExecutor;
        public final ExecutorService workerExecutor;

        public Executors(Executor callbackExecutor, ExecutorService workerExecutor) {
            this.callbackExecutor = callbackExecutor;
            this.workerExecutor = workerExecutor;
        }
    }
}
