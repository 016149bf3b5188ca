// Stand-in for ExoPlayer's MP4 WebVTT subtitle (renamed here): one list of cues shown from time 0 on.
package app.webvtt;

import java.util.Collections;
import java.util.List;

import app.text.Cue;
import app.text.Subtitle;

public final class CueListSubtitle implements Subtitle {
    public final List<Cue> cues;

    public CueListSubtitle(List<Cue> cues) {
        this.cues = Collections.unmodifiableList(cues);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }
}
