package app.runtime;

/** Start-up state of the event store: ready once the store may be built. */
public final class SdkState {
    /**
     * Volatile, so a write on one thread is seen by readers on others.
     */
    public static volatile boolean ready;

    public static void ensureReady() {
        ready = true;
    }
}
