// Stand-in for the PolyGamma SDK's reference watcher (not served): the queue it drains.
package references;

import java.lang.ref.ReferenceQueue;

public final class ReferenceWatcher {
    public final ReferenceQueue queue = new ReferenceQueue<>();
}
