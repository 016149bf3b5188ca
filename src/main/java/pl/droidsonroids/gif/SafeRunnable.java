package pl.droidsonroids.gif;

/**
 * Base for drawable tasks. run checks the handle under its lock, then calls doWork() outside it.
 */
public abstract class SafeRunnable implements Runnable {
    public final d_2 gifDrawable;

    public abstract void doWork();

    /**
     * run checks this drawable's handle g, so subclasses pass the owner whose handle governs the
     * task.
     */
    public SafeRunnable(d_2 gifDrawable) {
        this.gifDrawable = gifDrawable;
    }

    @Override
    public final void run() {
        try {
            boolean recycled;
            GifInfoHandle gifInfo = this.gifDrawable.g;
            synchronized (gifInfo) {
                // A value of 0 in gifInfo.a marks a released handle.
                recycled = gifInfo.a == 0;
            }
            // Skip the work once the native handle has been released
            if (!recycled) {
                doWork();
            }
        } catch (Throwable e) {
            // Errors go to the default uncaught handler first and are rethrown, so the executor
            // still sees them.
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), e);
            }
            // Rethrowing a Throwable compiles because the try block can only throw unchecked
            // exceptions.
            throw e;
        }
    }
}
