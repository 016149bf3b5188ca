// Stand-in for ExoPlayer's cue group (renamed, not served).
package text

class CueBatch(@JvmField val cues: List<CharSequence>)
