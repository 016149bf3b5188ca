// Stand-in for the PolyGamma SDK's device tracker (not served): its context source, snapshot and subscribers.
package tracking;

import android.content.Context;
import app.background.OriginMobileCore;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tracker {
    public final OriginMobileCore contextSource;
    public TrackingEvent snapshot = new TrackingEvent();
    public final CopyOnWriteArrayList<androidx.core.util.Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    public Tracker(OriginMobileCore contextSource) {
        this.contextSource = contextSource;
    }

    public void applyExtras(TrackingEvent event, Context context) {
    }

    public void publish(TrackingEvent event) {
        for (androidx.core.util.Consumer<Object> subscriber : subscribers) {
            subscriber.accept(event);
        }
    }
}
