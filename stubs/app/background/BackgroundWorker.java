// Stand-in for the PolyGamma SDK's context supplier (not served): the process's current Application.
package app.background;

final class BackgroundWorker implements androidx.core.util.Supplier<Object> {
    private BackgroundWorker() {
    }

    @Override
    public Object get() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
