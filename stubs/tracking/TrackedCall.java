// Stand-in for the Hisavana SDK's tracked request (not served): reports how it ended to its tracker.
package tracking;

public class TrackedCall {
    public final Tracker tracker;

    public TrackedCall(Tracker tracker) {
        this.tracker = tracker;
    }

    public interface Tracker {
        void reportSuccess(int code, long elapsedMs);

        void reportError(int code, long elapsedMs, Object request, Object response, String message);
    }
}
