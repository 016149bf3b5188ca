// Stand-in for the PolyGamma SDK's worker (not served): unloads the core's modules once its context is
// collected; kind 2 destroys a WebView on the main thread.
package app.background;

import android.webkit.WebView;
import java.lang.ref.ReferenceQueue;

public final class WorkerRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object owner;

    public WorkerRunnable(OriginMobileCore core) {
        this.kind = 0;
        this.target = new ReferenceQueue<>();
        this.owner = core;
    }

    public WorkerRunnable(int kind, Object executor, Object view) {
        this.kind = kind;
        this.target = executor;
        this.owner = view;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((HandlerExecutor) target).execute(((WebView) owner)::destroy);
            return;
        }
        try {
            ((ReferenceQueue) target).remove();
            ((OriginMobileCore) owner).destroyModules();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
