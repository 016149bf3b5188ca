// Stand-in for ExoPlayer's player implementation under a shortened name: the video output surface, the
// video size, the listener set (m) and the analytics collector (t), which record the events sent.
package com.google.android.exoplayer2;

import android.view.Surface;
import java.util.ArrayList;
import java.util.List;

public class E_2 {
    public static class Listeners {
        public final List<Object[]> sent = new ArrayList<>();

        public void h(int eventFlag, Object event) {
            sent.add(new Object[]{eventFlag, event});
        }
    }

    public static class State {
        public Object current = new analytics.Tag();
    }

    public static class Collector {
        public final State state = new State();
        public final List<Object[]> sent = new ArrayList<>();

        public Object eventTimeFor(analytics.Tag tag) {
            return new Object[]{tag};
        }

        public void sendEvent(Object eventTime, int eventId, Object event) {
            sent.add(new Object[]{eventTime, eventId, event});
        }
    }

    public Surface surface;
    public Object w0;
    public final Listeners m = new Listeners();
    public final Collector t = new Collector();

    public void f0(@androidx.annotation.Nullable Surface surface) {
        this.surface = surface;
    }
}
