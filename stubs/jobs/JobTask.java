// Stand-in for the measurement SDK's user-property jobs (not served): the service holds none, so kind 4
// hands an empty list to the waiting reference.
package jobs;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class JobTask implements Runnable {
    public final Object helper, first, second, third, fourth;
    public final int kind;

    public JobTask(Object helper, Object first, Object second, Object third, Object fourth, int kind) {
        this.helper = helper;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            AtomicReference reference = (AtomicReference) first;
            synchronized (reference) {
                reference.set(Collections.emptyList());
                reference.notify();
            }
        }
    }
}
