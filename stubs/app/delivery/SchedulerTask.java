// Stand-in for Firestore's backfill run (not served): starts the scheduler again when it runs.
package app.delivery;

public final class SchedulerTask implements Runnable {
    public final Object owner;
    public final int kind;

    public SchedulerTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((BannerDownloadHandler) owner).start();
    }
}
