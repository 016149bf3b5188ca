// Stand-in for ExoPlayer's Util.constrainValue (renamed, not served).
package util

object MathUtils {
    @JvmStatic
    fun constrainValue(value: Long, min: Long, max: Long): Long = Math.max(min, Math.min(value, max))
}
