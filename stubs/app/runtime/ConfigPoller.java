// Stand-in for a remote settings poller (renamed): its interval and restarts.
package app.runtime;

public class ConfigPoller {
    public long intervalMillis;
    public int restarts;
    public long scheduledDelay;

    public static void schedule(ConfigPoller poller, int delay, boolean changed) {
        poller.scheduledDelay = delay;
    }

    public void restart() {
        restarts++;
    }
}
