// Stand-in for a WorkManager internal (not served under this name): the scheduler that hands work to its launcher.
package scheduling;

import java.util.concurrent.Executor;

import work.WorkItem;

public class WorkScheduler {
    public static final String TAG = "WM-WorkScheduler";

    public static final class Launcher {
        public final Executor executor;

        public Launcher(Executor executor) {
            this.executor = executor;
        }

        public void schedule(WorkItem[] items) {
            for (WorkItem item : items) {
                executor.execute(item::execute);
            }
        }
    }

    public final Launcher workLauncher;

    public WorkScheduler(Executor executor) {
        workLauncher = new Launcher(executor);
    }
}
