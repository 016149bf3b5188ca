// Stand-in for a shortened three-slot holder (not served): the measurement engine's event state (b the
// original event, c the current one, d the events it created), a WorkManager start token, and an OMID
// task queue (c the waiting tasks, d the running one).
package androidx.lifecycle;

import java.util.ArrayDeque;

public class m0_2 {
    public Object b;
    public Object c;
    public Object d;

    public m0_2() {
    }

    public m0_2(Object c) {
        this.c = c;
    }

    /** Starts the next waiting task; a task calls this again when it ends. */
    public void i() {
        Object next = ((ArrayDeque<?>) c).poll();
        d = next;
        if (next != null) {
            ((Runnable) next).run();
        }
    }
}
