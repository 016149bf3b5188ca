package app.runtime;

import java.util.ArrayList;
import java.util.List;

/** How stored events go out: its trigger takes the upload tasks in order. */
public class UploadStrategy {
    public Trigger trigger = new Trigger();

    public static class Trigger {
        public final List<UploadTask> pending = new ArrayList<>();

        /**
         * Synchronized, so tasks from several threads are kept in call order.
         */
        public synchronized void submit(UploadTask task) {
            pending.add(task);
        }
    }
}
