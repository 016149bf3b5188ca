// Stand-in for Compose's shortened snapshot helpers (read without observation): hand on to the
// Compose runtime.
package androidx.compose.runtime.snapshots;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class o_2 {
    public final Snapshot snapshot;

    private o_2(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    /** The snapshot of this thread, or null when the thread is in none. */
    public static o_2 c() {
        Snapshot current = Snapshot.Companion.getCurrentThreadSnapshot();
        return current == null ? null : new o_2(current);
    }

    public Function1<Object, Unit> f() {
        return snapshot.getReadObserver();
    }

    public static Snapshot d(o_2 current) {
        return Snapshot.Companion.makeCurrentNonObservable(current == null ? null : current.snapshot);
    }

    public static void f(o_2 current, Snapshot nonObservable, Function1<Object, Unit> observer) {
        Snapshot.Companion.restoreNonObservable(current == null ? null : current.snapshot, nonObservable, observer);
    }
}
