// Stand-in for ExoPlayer's media period queue tracker (renamed, not served).
package tracking

import com.google.android.exoplayer2.E_2
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.x0_2
import com.google.common.collect.ImmutableList
import source.MediaPeriodId

class MediaPeriodQueueTracker(@JvmField val period: x0_2) {
    @JvmField
    var mediaPeriodQueue: ImmutableList<*> = ImmutableList.of<Any>()

    @JvmField
    var playingMediaPeriod: MediaPeriodId? = null

    @JvmField
    var readingMediaPeriod: MediaPeriodId? = null

    @JvmField
    var currentMediaPeriod: MediaPeriodId? = null

    /** The periods that the timeline holds. */
    @JvmField
    var periodsInTimeline: List<MediaPeriodId> = emptyList()

    fun updateTimeline(timeline: Timeline) {
        val candidates = mediaPeriodQueue + listOfNotNull(playingMediaPeriod, readingMediaPeriod, currentMediaPeriod)
        periodsInTimeline = candidates.filterIsInstance<MediaPeriodId>().filter { it.periodUid in timeline.periodUids }.distinct()
    }

    companion object {
        /** The queued period that the player plays, else the playing one when the player plays it. */
        @JvmStatic
        fun findCurrentPeriod(player: Any?, queue: ImmutableList<*>, playingPeriod: MediaPeriodId?, period: x0_2?): MediaPeriodId? {
            val uid = (player as E_2).currentPeriodUid
            return queue.filterIsInstance<MediaPeriodId>().firstOrNull { it.periodUid == uid }
                ?: playingPeriod?.takeIf { it.periodUid == uid }
        }
    }
}
