// Stand-in for ExoPlayer's Cue.Builder (renamed here): a text cue's settings, then build().
package app.text;

import android.text.Layout;

public final class CueBuilder {
    public static final float UNSET = -Float.MAX_VALUE;
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public float line = UNSET;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = UNSET;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = UNSET;
    public int verticalType = Integer.MIN_VALUE;

    /**
     * Unlike ExoPlayer's Builder, bitmap, text size, window and shear stay fixed.
     */
    public Cue build() {
        return new Cue(text, textAlignment, null, null, line, lineType, lineAnchor, position, positionAnchor,
                Integer.MIN_VALUE, UNSET, size, UNSET, false, 0xFF000000, verticalType, 0f);
    }
}
