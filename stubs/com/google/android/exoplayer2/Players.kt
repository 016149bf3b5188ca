// Stand-in for ExoPlayer's player, timeline and period under machine-shortened names (a renderer is not rebuilt): the player keeps its play, stop and release state.
package com.google.android.exoplayer2

import player.PlaybackControl
import tracking.MediaPeriodQueueTracker

/** A timeline: the uids of its periods. */
class Timeline(@JvmField val periodUids: List<Any?>)

/** A period. */
class x0_2

/** A player: its timeline, the uid of the period it plays, and its play, stop and release state. */
class E_2 @JvmOverloads constructor(private val timeline: Timeline? = null, @JvmField val currentPeriodUid: Any? = null) : PlaybackControl {
    @JvmField var playWhenReady = false
    @JvmField var stopped = false
    @JvmField var released = false
    @JvmField var surface: Any? = null

    fun N(): Timeline = timeline ?: Timeline(emptyList())

    override fun isPlaying() = playWhenReady && !stopped && !released

    /** Sets play-when-ready. */
    fun e0(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

    /** Stops playback. */
    fun Z() {
        stopped = true
    }

    /** Clears the media. */
    fun l0() {
        stopped = true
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
