// Stand-in for the Hisavana SDK's load timer (not served): runs the timeout role of ads.report.DispatchTask for its task after duration ms on the main looper.
package timer;

import android.os.Handler;
import android.os.Looper;

public final class IntSource {
    public final int kind;
    public Runnable task;
    public long duration;
    private final Runnable fire = new ads.report.DispatchTask(this, 9);

    public IntSource(int kind) {
        this.kind = kind;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).postDelayed(fire, duration);
    }

    public void cancel() {
        new Handler(Looper.getMainLooper()).removeCallbacks(fire);
    }
}
