// Stand-in for a shortened ExoPlayer implementation (a renderer is not rebuilt): a player's play, stop and release state.
package com.google.android.exoplayer2;

import player.PlaybackControl;

public class E_2 implements PlaybackControl {
    public boolean playWhenReady;
    public boolean stopped;
    public boolean released;
    public Object surface;

    @Override
    public boolean isPlaying() {
        return playWhenReady && !stopped && !released;
    }

    /** Sets play-when-ready. */
    public void e0(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Stops playback. */
    public void Z() {
        stopped = true;
    }

    /** Clears the media. */
    public void l0() {
        stopped = true;
    }

    /** Releases the player. */
    public void a0() {
        released = true;
    }

    /** Sets the output surface. */
    public void f0(Object surface) {
        this.surface = surface;
    }

    /** Sets the output size. */
    public void X(int width, int height) {
    }
}
