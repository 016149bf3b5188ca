// Stand-in for ExoPlayer's DVB subtitle under a machine-shortened name: the bitmap cues of one page.
package androidx.recyclerview.widget;

import java.util.List;

import app.text.Cue;
import app.text.Subtitle;

public final class J_2 implements Subtitle {
    public List<Cue> a;

    @Override
    public List<Cue> getCues(long timeUs) {
        return a;
    }
}
