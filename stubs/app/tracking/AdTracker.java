// Stand-in for the Hisavana SDK's tracking start (analytics service, not served): marks it started.
package app.tracking;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdTracker {
    public static final AtomicBoolean started = new AtomicBoolean();

    public static void ensureStarted() {
        started.set(true);
    }
}
