// Stand-in for the Hisavana SDK's analytics event (not served): an analytics service is not rebuilt, so an event is logged and kept in the upload queue.
package event;

import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBuilder {
    /** Sent events, oldest first, as the tracker's uploader would take them. */
    public static final List<EventBuilder> queue = new CopyOnWriteArrayList<>();

    public final String name;
    public final int appId;
    public Bundle params = new Bundle();

    public EventBuilder(String name, int appId) {
        this.name = name;
        this.appId = appId;
    }

    public EventBuilder setParams(Bundle params) {
        this.params = params == null ? new Bundle() : params;
        return this;
    }

    public void send() {
        Log.d("ADSDK_event", appId + " " + name + " " + params);
        queue.add(this);
    }

    public void report() {
        send();
    }
}
