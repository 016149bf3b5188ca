// Stand-in for the Hisavana analytics event (not served): send() writes the event to the log.
package events;

import android.os.Bundle;
import android.util.Log;

public final class EventBuilder {
    public final String name;
    public final int id;
    public Bundle bundle = new Bundle();

    public EventBuilder(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public EventBuilder putBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public EventBuilder setData(Bundle bundle) {
        return putBundle(bundle);
    }

    public void send() {
        Log.i("EventBuilder", name + "#" + id + " " + bundle);
    }
}
