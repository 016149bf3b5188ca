// Stand-in for the PolyGamma SDK's web view reset (not served): kind 29 runs the client's cleanup.
package app.delivery;

public final class IndexedTask implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((app.background.ResetWebViewClient) target).cleanupAction.run();
    }
}
