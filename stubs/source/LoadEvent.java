// Stand-in for ExoPlayer's LoadEventInfo under this tree's name: a load's id and what it loads.
package source;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.concurrent.atomic.AtomicLong;

public final class LoadEvent {
    public static final AtomicLong ID_SOURCE = new AtomicLong();

    public final long id = ID_SOURCE.getAndIncrement();
    public final DataSpec dataSpec;

    public LoadEvent() {
        this(null);
    }

    public LoadEvent(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
    }
}
