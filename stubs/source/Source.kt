// Stand-in for ExoPlayer's media source event pieces (renamed, not served).
package source

class MediaPeriodId(@JvmField val periodUid: Any?)

class MediaLoadData(@JvmField val dataType: Int)

class SourceEventDispatcher(@JvmField val windowIndex: Int, @JvmField val mediaPeriodId: MediaPeriodId?)

interface SourceEventListener {
    fun onMediaLoadData(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData?)
}
