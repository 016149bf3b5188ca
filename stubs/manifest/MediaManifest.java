// Stand-in for ExoPlayer's DashManifest under this tree's name: its periods, kind, times, location and UTC timing.
package manifest;

import android.net.Uri;

import com.google.android.exoplayer2.source.dash.manifest.Period;

import java.util.List;

public class MediaManifest {
    public final List<Period> periods;
    public final boolean dynamic;
    public final long publishTimeMs;
    public final Uri location;
    public final UtcTiming utcTiming;

    public MediaManifest(List<Period> periods, boolean dynamic, long publishTimeMs, Uri location, UtcTiming utcTiming) {
        this.periods = periods;
        this.dynamic = dynamic;
        this.publishTimeMs = publishTimeMs;
        this.location = location;
        this.utcTiming = utcTiming;
    }

    public Period getPeriod(int index) {
        return periods.get(index);
    }

    /** A UTC timing element: its scheme (b) and value (c). */
    public static final class UtcTiming {
        public final Object b;
        public final Object c;

        public UtcTiming(String scheme, String value) {
            this.b = scheme;
            this.c = value;
        }
    }
}
