// Stand-in for the PolyGamma SDK's client cleanup reference (not served).
package app.background;

import java.lang.ref.ReferenceQueue;

public final class CleanupReference extends CleanableReference {
    public CleanupReference(Object referent, ReferenceQueue queue, Runnable action) {
        super(referent, queue, action);
    }
}
