package pl.droidsonroids.gif;

/**
 * Base for drawable tasks. run checks the handle under its lock, then calls a() outside it.
 */
public abstract class h_2 implements Runnable {
    public final d_2 a;

    public abstract void a();

    public h_2(d_2 gifDrawable) {
        this.a = gifDrawable;
    }

    @Override
    public final void run() {
        try {
            boolean recycled;
            GifInfoHandle gifInfo = this.a.g;
            synchronized (gifInfo) {
                // A value of 0 in gifInfo.a marks a released handle.
                recycled = gifInfo.a == 0;
            }
            // Skip the work once the native handle has been released
            if (!recycled) {
                a();
            }
        } catch (Throwable e) {
            // Errors go to the default uncaught handler first and are rethrown, so the executor
            // still sees them.
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), e);
            }
            throw e;
        }
    }
}
