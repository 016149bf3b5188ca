// Stand-in for ExoPlayer's analytics event time and media metrics collector (renamed, not served).
package analytics

class EventTimeInfo(@JvmField val realtimeMs: Long)

class MetricsCollector {
    @JvmField
    var ioDataType = 0

    @JvmField
    var pendingError: com.google.android.exoplayer2.PlaybackException? = null

    @JvmField
    var droppedFrames = 0

    @JvmField
    var playedFrames = 0
}
