// Stand-in for ExoPlayer's player listener and event values under machine-shortened names.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.metadata.Metadata
import text.CueBatch

/** Playback parameters. */
class Y_2(@JvmField val speed: Float)

/** Tracks. */
class l_2(@JvmField val groups: List<Any?>)

/** The player's component listener, also told when audio becomes noisy: the player it serves (a), with its playback parameters (O), video output
 * surface, video size (w0), listener set (m) and analytics collector (t), which record the events sent. */
open class B_2(@JvmField val a: State) {
    open fun onAudioBecomingNoisy() {}

    class State(@JvmField val O: Y_2?) {
        @JvmField
        var surface: android.view.Surface? = null

        @JvmField
        var w0: Any? = null

        @JvmField
        val m = Listeners()

        @JvmField
        val t = Collector()

        fun f0(surface: android.view.Surface?) {
            this.surface = surface
        }
    }

    class Listeners {
        @JvmField
        val sent = ArrayList<Array<Any?>>()

        fun h(eventFlag: Int, event: Any?) {
            sent.add(arrayOf(eventFlag, event))
        }
    }

    class Collector {
        @JvmField
        val state = Current()

        @JvmField
        val sent = ArrayList<Array<Any?>>()

        fun eventTimeFor(period: analytics.Tag?) = analytics.EventTimeInfo(android.os.SystemClock.elapsedRealtime())

        fun sendEvent(eventTime: Any?, eventId: Int, event: Any?) {
            sent.add(arrayOf(eventTime, eventId, event))
        }
    }

    class Current {
        @JvmField
        var current: Any? = analytics.Tag()
    }
}

/** The player listener. */
interface l0_2 {
    fun n(parameters: Y_2?) {}
    fun w(cues: CueBatch?) {}
    fun o(metadata: Metadata?) {}
    fun l(tracks: l_2?) {}
}
