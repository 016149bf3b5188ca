// Stand-in for the PolyGamma SDK's scheduling executor (not served): runs tasks after a delay.
package app.background;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SchedulingExecutor {
    public final ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(2);

    public ScheduledFuture scheduleDelayed(Runnable task, long delay, TimeUnit unit) {
        return pool.schedule(task, delay, unit);
    }
}
