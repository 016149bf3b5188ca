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
        androidx.lifecycle.j0_2.x(IllegalStateException("boom"), StringBuilder("show failed --> "), AdSdkLogger.getInstance(), "Rewarded")
        j0_2.C(IllegalStateException("trace"), StringBuilder("load: "), AdSdkLogger.getInstance(), "Offline")
        val logs = ShadowLog.getLogs().filter { it.type == Log.ERROR }.map { it.msg }
        assertTrue(logs.any { it.contains("show failed --> boom") && !it.contains("\tat ") })
        assertTrue(logs.any { it.contains("load: java.lang.IllegalStateException: trace") && it.contains("\tat ") })

        val dictionary = PdfDictionary()
        j0_2.p(3, dictionary, PdfName.COUNT)
        j0_2.A(floatArrayOf(0f, 1f), dictionary, PdfName.MEDIABOX)
        assertEquals(3, (dictionary.get(PdfName.COUNT) as PdfNumber).intValue())
        assertEquals("[0, 1]", dictionary.get(PdfName.MEDIABOX).toString())
        assertEquals("/Type a", String(j0_2.g(PdfName.TYPE, ByteBuffer(), " a").toByteArray()))

        assertEquals(11, j0_2.c(7, 3, 2, 1, 0))
        assertEquals(20, j0_2.c(7, 3, 2, 1, 20))
        assertTrue(runCatching { j0_2.c(1, 1, 0, 0, 0) }.exceptionOrNull() is ArithmeticException)
        assertEquals("3/4", StringBuilder().apply { with(j0_2) { z(3, "/", 4, "") } }.toString())
        assertEquals("ab", j0_2.o("a", "b", "", "", "").toString())
    }
}
