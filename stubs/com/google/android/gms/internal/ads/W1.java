// Stand-in for ExoPlayer's WebVTT cue settings builder under a machine-shortened name: settings in, a CueBuilder out.
package com.google.android.gms.internal.ads;

import android.text.Layout;

import app.text.CueBuilder;

public final class W1 {
    /** The cue's text. */
    public CharSequence c;
    public Layout.Alignment textAlignment = Layout.Alignment.ALIGN_CENTER;
    public float line = CueBuilder.UNSET;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = CueBuilder.UNSET;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = 1.0f;
    public int verticalType = Integer.MIN_VALUE;

    /**
     * Copies each setting unchanged, unlike ExoPlayer's WebVTT builder, which derives an unset
     * position and anchor from alignment.
     */
    public CueBuilder a() {
        CueBuilder builder = new CueBuilder();
        builder.text = c;
        builder.textAlignment = textAlignment;
        builder.line = line;
        builder.lineType = lineType;
        builder.lineAnchor = lineAnchor;
        builder.position = position;
        builder.positionAnchor = positionAnchor;
        builder.size = size;
        builder.verticalType = verticalType;
        return builder;
    }
}
