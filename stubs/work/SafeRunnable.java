// Stand-in for the Hisavana SDK's safe runnable (not served): runs onRun, logging what it throws.
package work;

import android.util.Log;

public abstract class SafeRunnable implements Runnable {
    public abstract void onRun();

    @Override
    public final void run() {
        try {
            onRun();
        } catch (Exception e) {
            Log.e("SafeRunnable", "task failed", e);
        }
    }
}
