// Stand-in for ExoPlayer's Subtitle interface (renamed): event times and the cues at a time.
package text;

import java.util.List;

public interface CueTimeline {
    int size2();

    int findSegmentIndex(long timeUs);

    long getEventTime(int index);

    List findMatches(long timeUs);
}
