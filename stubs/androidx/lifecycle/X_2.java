// Stand-in for androidx.lifecycle's ProcessLifecycleOwner under a machine-shortened name: hands on to the served one.
package androidx.lifecycle;

public final class X_2 {
    /** The process's lifecycle owner. */
    public static final X_2 j = new X_2();
    /** Its lifecycle. */
    public final Registry f = new Registry();

    private X_2() {}

    public static final class Registry {
        private Registry() {}

        /** Adds an observer of the whole app's lifecycle. */
        public void a(LifecycleObserver observer) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }
}
