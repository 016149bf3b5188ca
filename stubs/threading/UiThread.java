// Stand-in for the Hisavana SDK's main-thread poster (not served).
package threading;

import android.os.Handler;
import android.os.Looper;

public final class UiThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        HANDLER.post(task);
    }
}
