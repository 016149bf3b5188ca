// Stand-in for the Hisavana SDK's event tracker (its upload service is not had): reported events wait in a queue.
package track;

import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBuilder {
    /** Reported events, oldest first, as the tracker's uploader would take them. */
    public static final List<EventBuilder> queue = new CopyOnWriteArrayList<>();

    public final String name;
    public final int tid;
    public Bundle params = new Bundle();

    public EventBuilder(String name, int tid) {
        this.name = name;
        this.tid = tid;
    }

    public EventBuilder setParams(Bundle params) {
        this.params = params;
        return this;
    }

    public void report() {
        Log.i("Athena", tid + " " + name + " " + params);
        queue.add(this);
    }

    public void send() {
        report();
    }
}
