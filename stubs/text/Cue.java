// Stand-in for ExoPlayer's text Cue (renamed): the text shown; NONE marks a gap.
package text;

public final class Cue {
    public static final Cue NONE = new Cue("");
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
