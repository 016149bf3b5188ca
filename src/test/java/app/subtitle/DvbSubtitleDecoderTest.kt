/*
 * Decodes hand-built byte streams with DvbSubtitleDecoder and checks the cues it returns. The
 * first two tests pass DVB segments made by segment() to a decoder built with one initialization
 * buffer, and cover region placement, pixel colours and reset. The last two wrap WebVTT text in
 * size-prefixed boxes made by box() for the no-argument decoder, and cover text, spans, layout and
 * malformed input.
 */
package app.subtitle

import android.graphics.Color
import android.text.Layout
import android.text.Spanned
import android.text.style.StyleSpan
import app.text.Cue
import com.google.android.exoplayer2.text.SubtitleDecoderException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DvbSubtitleDecoderTest {
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /**
     * Puts a six-byte header before the data: a fixed leading byte, the type, then the page id and
     * the data length, each as a big-endian 16-bit pair.
     */
    private fun segment(type: Int, pageId: Int, vararg data: Int) =
        bytes(0x0F, type, pageId shr 8, pageId and 0xFF, data.size shr 8, data.size and 0xFF, *data)

    // Page 1: one region at (100, 200), 4 x 2 pixels, 4-bit, filled with entry 2, holding object 5 at (0, 0).
    private val page = segment(0x10, 1, 0x05, 0x08, 0, 0, 0, 100, 0, 200)
    private val region = segment(0x11, 1, 0, 0x08, 0, 4, 0, 2, 0x48, 0, 0, 0x20, 0, 5, 0, 0, 0, 0)
    // CLUT 0: entry 1 is opaque white in the 4-bit table.
    private val clut = segment(0x12, 1, 0, 0, 1, 0x41, 255, 128, 128, 0)
    // Object 5: two pixels of entry 1, then the end of the line; the bottom field repeats the top one.
    private val objectData = segment(0x13, 1, 0, 5, 0x00, 0, 4, 0, 0, 0x11, 0x11, 0x00, 0xF0)

    @Test
    fun dvbDecoderPaintsOneBitmapCuePerRegionOfThePage() {
        val decoder = DvbSubtitleDecoder(listOf(bytes(0, 1, 0, 2)))
        val data = page + region + clut + objectData
        val cues = decoder.decode(data, data.size, false).getCues(0)

        assertEquals(1, cues.size)
        val cue = cues[0]
        // The expected placement is the region's address and size over 719 and 575, so x 100 gives
        // 100/719 and height 2 gives 2/575.
        assertEquals(listOf(100 / 719f, 200 / 575f, 4 / 719f, 2 / 575f), listOf(cue.position, cue.line, cue.size, cue.bitmapHeight))
        val bitmap = cue.bitmap
        assertEquals(4 to 2, bitmap.width to bitmap.height)
        // Row 1 comes from the repeated field data. Its first two pixels use entry 1 and show
        // white, and the other two keep the fill entry 2, which the test expects to be green.
        assertEquals(listOf(Color.WHITE, Color.WHITE, Color.GREEN, Color.GREEN), (0..3).map { bitmap.getPixel(it, 1) })
    }

    @Test
    fun resetForgetsThePageSoRegionsAloneGiveNoCue() {
        val decoder = DvbSubtitleDecoder(listOf(bytes(0, 1, 0, 2)))
        val all = page + region + clut + objectData
        decoder.decode(all, all.size, false)
        val regionOnly = region + objectData
        // The last argument is true and there is no page segment, so the earlier page does not
        // carry over and no cue is produced.
        assertEquals(emptyList<Cue>(), decoder.decode(regionOnly, regionOnly.size, true).getCues(0))
    }

    /**
     * The size is big-endian and counts the 8 header bytes, but only its low two bytes are
     * written.
     */
    private fun box(type: String, payload: ByteArray) =
        bytes(0, 0, (payload.size + 8) shr 8, (payload.size + 8) and 0xFF) + type.toByteArray() + payload

    @Test
    fun mp4WebvttDecoderGivesOneCuePerCueBox() {
        val cue = box("vttc", box("sttg", "align:start line:10%".toByteArray()) + box("payl", "<b>Hi</b> &amp; bye".toByteArray()))
        // The empty vtte box yields no cue, which leaves exactly one cue per vttc box.
        val data = box("vtte", ByteArray(0)) + cue + box("vttc", box("payl", "plain".toByteArray()))
        val cues = DvbSubtitleDecoder().decode(data, data.size, false).getCues(0)

        assertEquals(listOf("Hi & bye", "plain"), cues.map { it.text.toString() })
        val text = cues[0].text as Spanned
        assertEquals(0 to 2, text.getSpans(0, text.length, StyleSpan::class.java).single().let { text.getSpanStart(it) to text.getSpanEnd(it) })
        // align:start maps to ALIGN_NORMAL and line:10% maps to a line of 0.1.
        assertEquals(Layout.Alignment.ALIGN_NORMAL to 0.1f, cues[0].textAlignment to cues[0].line)
    }

    @Test
    fun mp4WebvttDecoderRefusesBrokenBoxes() {
        val decoder = DvbSubtitleDecoder()
        // Five bytes are fewer than the 8-byte header. The second box declares size 4, which is
        // below the size of its own header.
        val truncated = bytes(0, 0, 0, 16, 'v'.code)
        val tooSmall = bytes(0, 0, 0, 4, 0, 0, 0, 0)
        val messages = listOf(truncated, tooSmall).map { data ->
            runCatching { decoder.decode(data, data.size, false) }.exceptionOrNull().let { (it as SubtitleDecoderException).message }
        }
        assertEquals(listOf("Incomplete Mp4Webvtt Top Level box header found.", "Invalid Mp4Webvtt box size: 4"), messages)
    }
}
