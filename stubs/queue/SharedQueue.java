// Stand-in for the Hisavana SDK's shared queue (not served): a queue of tasks with its capacity.
package queue;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class SharedQueue extends ConcurrentLinkedQueue<Runnable> {
    public final int capacity;
    public final boolean fair;

    public SharedQueue(int capacity, boolean fair) {
        this.capacity = capacity;
        this.fair = fair;
    }
}
