/*
 * Calls OutlinedHelpers' static helpers under their facade name and checks each result with worked
 * values. The helpers covered are two that build an error log from a prefix and a throwable, the
 * PDF dictionary and buffer writers, and small arithmetic and string builders.
 */
package androidx.lifecycle

import android.util.Log
import com.cloud.hisavana.sdk.AdSdkLogger
import com.itextpdf.text.pdf.ByteBuffer
import com.itextpdf.text.pdf.PdfDictionary
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OutlinedHelpersTest {

    @Test
    fun kotlinCallersReachTheHelpersByTheirFacadeName() {
        androidx.lifecycle.OutlinedHelpers.logMessage(IllegalStateException("boom"), StringBuilder("show failed --> "), AdSdkLogger.getInstance(), "Rewarded")
        OutlinedHelpers.logStackTrace(IllegalStateException("trace"), StringBuilder("load: "), AdSdkLogger.getInstance(), "Offline")
        val logs = ShadowLog.getLogs().filter { it.type == Log.ERROR }.map { it.msg }
        // logMessage adds only the exception's message, with no stack frames.
        assertTrue(logs.any { it.contains("show failed --> boom") && !it.contains("\tat ") })
        // logStackTrace adds the exception's string form followed by its stack frames.
        assertTrue(logs.any { it.contains("load: java.lang.IllegalStateException: trace") && it.contains("\tat ") })

        val dictionary = PdfDictionary()
        OutlinedHelpers.putNumber(3, dictionary, PdfName.COUNT)
        OutlinedHelpers.putFloatArray(floatArrayOf(0f, 1f), dictionary, PdfName.MEDIABOX)
        assertEquals(3, (dictionary.get(PdfName.COUNT) as PdfNumber).intValue())
        assertEquals("[0, 1]", dictionary.get(PdfName.MEDIABOX).toString())
        assertEquals("/Type a", String(OutlinedHelpers.appendName(PdfName.TYPE, ByteBuffer(), " a").toByteArray()))

        assertEquals(11, OutlinedHelpers.scaledAtLeast(7, 3, 2, 1, 0))
        // With the same first four arguments, the result is 11 when the last argument is 0, and 20
        // when it is 20.
        assertEquals(20, OutlinedHelpers.scaledAtLeast(7, 3, 2, 1, 20))
        // Zeros in the third and fourth arguments make it throw ArithmeticException.
        assertTrue(runCatching { OutlinedHelpers.scaledAtLeast(1, 1, 0, 0, 0) }.exceptionOrNull() is ArithmeticException)
        assertEquals("3/4", StringBuilder().apply { with(OutlinedHelpers) { appendPair(3, "/", 4, "") } }.toString())
        // Empty strings add nothing to the builder.
        assertEquals("ab", OutlinedHelpers.concatBuilder("a", "b", "", "", "").toString())
    }
}
