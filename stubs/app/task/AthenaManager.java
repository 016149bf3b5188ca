// Stand-in for the Athena analytics SDK's manager: keeps the events sent through it.
package app.task;

import android.content.Context;

import com.google.firebase.b_2;
import com.transsion.athena.data.TrackData;

import java.util.ArrayList;
import java.util.List;

public class AthenaManager {
    public static final AthenaManager instance = new AthenaManager();
    public static Context context = b_2.t();
    public static boolean enabled = true;
    public static final List<Object[]> sentEvents = new ArrayList<>();

    public static boolean isEnabled() {
        return enabled;
    }

    public static AthenaManager getInstance(long appId) {
        return instance;
    }

    public void sendEvent(String name, TrackData data, long appId) {
        if (enabled) {
            sentEvents.add(new Object[]{name, data, appId});
        }
    }
}
