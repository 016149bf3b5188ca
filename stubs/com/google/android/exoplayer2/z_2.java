// Stand-in for ExoPlayer's video-size-changed listener event under a shortened name.
package com.google.android.exoplayer2;

public final class z_2 {
    public final Object videoSize;

    public z_2(Object videoSize) {
        this.videoSize = videoSize;
    }
}
