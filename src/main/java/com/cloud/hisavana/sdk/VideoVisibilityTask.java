/*
 * Pauses, releases or resumes an ad video depending on how much of its view is on screen.
 */
package com.cloud.hisavana.sdk;

import android.graphics.Rect;
import android.view.View;

import core.RunnableTask;

import com.cloud.hisavana.sdk.common.widget.video.AdVideoView;
import com.google.android.exoplayer2.E_2;

import player.PlaybackControl;
import video.VideoHolder;

public final class VideoVisibilityTask implements RunnableTask {

    public final VideoHolder holder;

    public final AdVideoView videoView;

    /**
     * The view that is measured is the one passed in, while playback control acts on
     * holder.videoView.
     */
    public VideoVisibilityTask(VideoHolder holder, AdVideoView videoView) {
        this.holder = holder;
        this.videoView = videoView;
    }

    @Override
    public final void onRun() {
        View view = this.videoView;
        // Percentage of the view's area that is currently visible on screen
        double calculateVisiblePercent;
        // Visibility 0 is View.VISIBLE; a hidden window, an off-screen rect or an unshown view all
        // count as 0 percent.
        if (view.getWindowVisibility() == 0) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect) && view.isShown()) {
                double visibleArea = (double) rect.height() * rect.width();
                double totalArea = (double) view.getHeight() * view.getWidth();
                if (totalArea > 0.0) {
                    // Example: a 1080x600 view whose visible rect is 1080x300 gives 324000 * 100 /
                    // 648000 = 50 percent; a zero-size view gives 0 instead of dividing by zero.
                    calculateVisiblePercent = visibleArea * 100 / totalArea;
                } else {
                    calculateVisiblePercent = 0.0;
                }
            } else {
                calculateVisiblePercent = 0.0;
            }
        } else {
            calculateVisiblePercent = 0.0;
        }
        AdVideoView videoView = holder.videoView;
        // A disabled video view is left untouched whatever its visibility.
        if (videoView.enabled) {
            // With nothing visible, a playing player gets e0(false); if playback has started, the
            // player is then shut down and the field nulled, so it must be rebuilt later.
            if (calculateVisiblePercent <= 0.0) {
                PlaybackControl current = videoView.player;
                if (current != null && current.isPlaying()) {
                    E_2 exoPlayer = videoView.player;
                    if (exoPlayer != null) {
                        exoPlayer.e0(false);
                    }
                }
                if (videoView.started) {
                    E_2 exoPlayer = videoView.player;
                    if (exoPlayer != null) {
                        exoPlayer.Z();
                        E_2 released = videoView.player;
                        released.l0();
                        released.a0();
                        released.f0(null);
                        released.X(0, 0);
                        videoView.player = null;
                    }
                }
            } else if (videoView.started) {
                // A started video that becomes visible again gets a new player only when the old
                // one was released.
                if (videoView.player == null) {
                    videoView.initPlayer();
                }
            } else {
                PlaybackControl current = videoView.player;
                // A visible video that has not started gets e0(true) unless it is already playing.
                if (current == null || !current.isPlaying()) {
                    E_2 exoPlayer = videoView.player;
                    if (exoPlayer != null) {
                        exoPlayer.e0(true);
                    }
                }
            }
        }
    }
}
