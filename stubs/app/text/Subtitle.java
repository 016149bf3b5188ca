// Stand-in for ExoPlayer's Subtitle (renamed here): the cues that show at a time.
package app.text;

import java.util.List;

public interface Subtitle {
    List<Cue> getCues(long timeUs);
}
