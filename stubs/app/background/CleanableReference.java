// Stand-in for the PolyGamma SDK's cleanup reference (not served): clear() also runs its cleanup, once.
package app.background;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class CleanableReference extends PhantomReference<Object> {
    public final Runnable action;
    public final AtomicBoolean cleaned = new AtomicBoolean();

    public CleanableReference(Object referent, ReferenceQueue queue, Runnable action) {
        super(referent, queue);
        this.action = action;
    }

    @Override
    public void clear() {
        super.clear();
        if (cleaned.compareAndSet(false, true)) {
            action.run();
        }
    }
}
