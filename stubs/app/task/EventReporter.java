// Stand-in for the Athena reporter of one app id: hands events on to the Athena manager.
package app.task;

import com.transsion.athena.data.TrackData;

public class EventReporter {
    public final int appId;

    private EventReporter(int appId) {
        this.appId = appId;
    }

    public static EventReporter get(int appId) {
        return new EventReporter(appId);
    }

    public void report(String name, TrackData data, int id) {
        AthenaManager.getInstance(appId).sendEvent(name, data, id);
    }
}
