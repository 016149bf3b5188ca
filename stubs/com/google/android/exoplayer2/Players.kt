// Stand-in for ExoPlayer's player and period under machine-shortened names; the timeline is ExoPlayer's own.
package com.google.android.exoplayer2

import tracking.MediaPeriodQueueTracker

/** A period. */
class x0_2

/** A player: its timeline and the uid of the period it plays. */
class E_2(private val timeline: Timeline, @JvmField val currentPeriodUid: Any?) {
    fun N(): Timeline = timeline
}

/** An analytics collector: its player and period queue tracker. */
class b0_2(player: E_2) {
    @JvmField
    val c = Listener(player, MediaPeriodQueueTracker(x0_2()))

    class Listener(@JvmField val player: E_2, @JvmField val periodQueueTracker: MediaPeriodQueueTracker)
}
