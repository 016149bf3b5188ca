// Stand-in for ExoPlayer's analytics collector under a renamed name: sends its events through ExoPlayer's ListenerSet.
package events;

import android.os.Looper;
import android.os.SystemClock;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

public class EventDispatcher {
    public final ListenerSet<AnalyticsListener> listeners =
            new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (listener, flags) -> {});

    /**
     * Uses an empty timeline and zero positions; ExoPlayer's collector reads them from the player.
     */
    public AnalyticsListener.EventTime eventSource() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), Timeline.EMPTY, 0, null, 0,
                Timeline.EMPTY, 0, null, 0, 0);
    }

    public void sendEvent(AnalyticsListener.EventTime time, int flag, EventMessage message) {
        listeners.sendEvent(flag, listener -> message.invoke(listener, time));
    }
}
