// Stand-in for the Hisavana SDK's analytics event (not served): an analytics service is not rebuilt, so an event is logged.
package event;

import android.os.Bundle;
import android.util.Log;

public class EventBuilder {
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
    }

    public void report() {
        send();
    }
}
