// Stand-in for a WorkManager internal (not served under this name): one unit of work with its id.
package work;

public class WorkItem {
    public final String id;
    public final Runnable work;

    public WorkItem(String id, Runnable work) {
        this.id = id;
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
