// Stand-in for an OMID queued task: runs its work, then the next task of its queue.
package task;

import androidx.lifecycle.m0_2;

public abstract class SessionTask implements Runnable {
    public m0_2 queue;

    protected abstract void work();

    @Override
    public void run() {
        try {
            work();
        } finally {
            queue.d = null;
            queue.i();
        }
    }
}
