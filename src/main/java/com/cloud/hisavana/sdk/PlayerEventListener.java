/*
 * Callbacks for a video player: lifecycle, playing state, volume and mute, position jumps, size
 * and progress. Errors arrive as ExoPlayer PlaybackException.
 */
package com.cloud.hisavana.sdk;

import com.google.android.exoplayer2.PlaybackException;

public interface PlayerEventListener {
    void onPrepared();
    void onCompletion();
    void onPlaybackEnded();
    void onPlayerError(PlaybackException error);

    void onIsPlayingChanged(boolean isPlaying);
    void onVolumeChanged(float volumeRatio);
    void onMuteChanged(boolean isMuted);
    void onPlayWhenReadyChanged(boolean playWhenReady);
    void onPositionDiscontinuity(long oldPosition, long newPosition, int what);

    void onVideoSizeChanged(int width, int height);

    /**
     * Gives duration, position and a percent together in one call.
     */
    void onProgress(long duration, long position, int percent);
}
