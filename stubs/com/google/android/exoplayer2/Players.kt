// Stand-in for ExoPlayer's player and period under machine-shortened names (a renderer is not rebuilt); the timeline is ExoPlayer's own, and the player keeps its play, stop and release state.
package com.google.android.exoplayer2

import player.PlaybackControl
import tracking.MediaPeriodQueueTracker

/** A period. */
class x0_2

/**
 * A player (the merged OrientationHelper is its base player, whose isPlaying it uses): its timeline, the uid of the
 * period it plays, and its play, stop and release state.
 */
class E_2 @JvmOverloads constructor(private val timeline: Timeline = Timeline.EMPTY, @JvmField val currentPeriodUid: Any? = null) : app.util.OrientationRole(4), PlaybackControl {
    @JvmField var playWhenReady = false
    @JvmField var stopped = false
    @JvmField var released = false
    @JvmField var surface: Any? = null

    fun N(): Timeline = timeline

    /** The duration and the playback position, in milliseconds (the media's, set by whoever plays it). */
    @JvmField var durationMs = 0L
    @JvmField var positionMs = 0L

    fun P() = durationMs

    fun L() = positionMs

    /** Whether it is playing (ready, play-when-ready, not suppressed). */
    fun n() = isPlaying()

    /** The playback info; m is the playback suppression reason (none here). */
    @JvmField val y0 = PlaybackInfo()

    class PlaybackInfo {
        @JvmField var m = 0
    }

    /** The playback state: idle (1) once stopped or released, else ready (3). */
    fun R() = if (stopped || released) 1 else 3

    /** Play-when-ready. */
    fun Q() = playWhenReady

    /** Sets play-when-ready. */
    fun e0(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

    /** Stops playback. */
    fun Z() {
        // Only sets the flag, so R() reports idle (1) or ready (3), never ExoPlayer's buffering
        // (2) or ended (4).
        stopped = true
    }

    /** Checks that the player is used from its thread; every thread is its own here. */
    fun l0() {
    }

    /** Releases the player. */
    fun a0() {
        released = true
    }

    /** Sets the output surface. */
    fun f0(surface: Any?) {
        this.surface = surface
    }

    /** Sets the output size. */
    fun X(width: Int, height: Int) {
    }
}

/** An analytics collector: its player and period queue tracker. */
class b0_2(player: E_2) {
    @JvmField
    val c = Listener(player, MediaPeriodQueueTracker(x0_2()))

    class Listener(@JvmField val player: E_2, @JvmField val periodQueueTracker: MediaPeriodQueueTracker)
}
