package pl.droidsonroids.gif;

/**
 * Calls start on the drawable, and is skipped by SafeRunnable once the handle is released.
 */
public final class ResetTask extends SafeRunnable {
    public final d_2 drawable;

    /**
     * SafeRunnable checks owner's handle, while start goes to gifDrawable. The two may differ.
     */
    public ResetTask(d_2 gifDrawable, d_2 owner) {
        super(owner);
        this.drawable = gifDrawable;
    }

    @Override
    public final void doWork() {
        if (this.drawable.g.q()) {
            this.drawable.start();
        }
    }
}
