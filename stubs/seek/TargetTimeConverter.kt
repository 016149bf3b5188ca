// Stand-in for ExoPlayer's seek target-time converter (renamed, not served).
package seek

interface TargetTimeConverter {
    fun toTargetTime(timeUs: Long): Long
}
