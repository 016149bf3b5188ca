// Stand-in for the PolyGamma SDK's main-thread executor (not served): posts to a Looper.
package app.background;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
