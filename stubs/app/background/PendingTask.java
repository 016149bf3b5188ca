// Stand-in for the PolyGamma SDK's hand-over of a prepared web view (not served): the manager takes it
// while this task is still its latest.
package app.background;

import views.ViewManager;

public final class PendingTask implements Runnable {
    public final ViewManager manager;
    public final ResetWebViewClient preparer;

    public PendingTask(ViewManager manager, ResetWebViewClient preparer) {
        this.manager = manager;
        this.preparer = preparer;
    }

    @Override
    public void run() {
        if (manager.pendingTask.get() == this) {
            manager.ready = preparer;
        }
    }
}
