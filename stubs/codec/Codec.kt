// Stand-in for ExoPlayer's codec info and score provider (renamed, not served): a codec for one MIME type.
package codec

import com.google.android.exoplayer2.M_2

class CodecInfo(@JvmField val mimeType: String) {
    /**
     * Compares only the MIME type; ExoPlayer's isFormatSupported also checks codec profile, level,
     * and video size or audio rate and channels.
     */
    fun isFormatSupported(format: M_2?): Boolean = format?.sampleMimeType == mimeType
}

interface CodecScoreProvider {
    fun getScore(o1: Any?): Int
}
