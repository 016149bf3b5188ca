// Stand-in for ExoPlayer's timestamp adjuster under another name: hands on to it.
package media;

import com.google.android.exoplayer2.util.TimestampAdjuster;

public class TimestampShifter {
    public final TimestampAdjuster adjuster;

    public TimestampShifter(long firstSampleTimestampUs) {
        adjuster = new TimestampAdjuster(firstSampleTimestampUs);
    }

    /** A 90 kHz MPEG timestamp as microseconds. */
    public long adjust(long timestamp90kHz) {
        return adjuster.adjustTsTimestamp(timestamp90kHz);
    }
}
