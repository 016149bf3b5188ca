// Stand-in for ExoPlayer's player listener and event values under machine-shortened names.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.metadata.Metadata
import text.CueBatch

/** Playback parameters. */
class Y_2(@JvmField val speed: Float)

/** Tracks. */
class l_2(@JvmField val groups: List<Any?>)

/** A playback state holding its parameters. */
open class B_2(@JvmField val a: State) {
    class State(@JvmField val O: Y_2?)
}

/** The player listener. */
interface l0_2 {
    fun n(parameters: Y_2?) {}
    fun w(cues: CueBatch?) {}
    fun o(metadata: Metadata?) {}
    fun l(tracks: l_2?) {}
}
