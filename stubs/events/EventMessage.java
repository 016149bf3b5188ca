// Stand-in for ExoPlayer's analytics-event lambda under a renamed name: kind 14 tells a listener the player is released.
package events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class EventMessage {
    public final int kind;

    public EventMessage(int kind) {
        this.kind = kind;
    }

    public void invoke(AnalyticsListener listener, AnalyticsListener.EventTime time) {
        listener.onPlayerReleased(time);
    }
}
