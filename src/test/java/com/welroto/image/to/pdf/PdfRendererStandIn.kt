// Stand-in for the device's PDF renderer, which Robolectric lacks: pages counted and sized by iText, drawn white.
package com.welroto.image.to.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.itextpdf.text.pdf.PdfReader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric shadow for PdfRenderer: iText reads the whole file when the renderer is built, then
 * supplies the page count and page sizes.
 */
@Implements(PdfRenderer::class)
class PdfRendererStandIn {
    private lateinit var reader: PdfReader

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // use closes the stream, and with it the descriptor, once the reader is built.
        reader = ParcelFileDescriptor.AutoCloseInputStream(input).use { PdfReader(it) }
    }

    @Implementation
    fun getPageCount() = reader.numberOfPages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page {
        // PdfRenderer counts pages from 0 and iText from 1, so index 0 asks for page 1.
        val size = reader.getPageSize(index + 1)
        // Point sizes are truncated, so an A4 page of 595×842 points gives a 595×842 page.
        return PageStandIn.make(size.width.toInt(), size.height.toInt())
    }

    @Implementation
    fun close() = reader.close()

    @Implements(PdfRenderer.Page::class)
    class PageStandIn {
        private var width = 0
        private var height = 0

        @Implementation
        fun __constructor__(renderer: PdfRenderer?, index: Int) {}

        @Implementation
        fun getWidth() = width

        @Implementation
        fun getHeight() = height

        @Implementation
        fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {
            // Only whitens the bitmap; the test only needs the count.
            bitmap.eraseColor(Color.WHITE)
            // The counter is shared by every page and renderer, so tests reset it themselves.
            rendered++
        }

        @Implementation
        fun close() {}

        companion object {
            /** Pages drawn since the test began. */
            var rendered = 0

            fun make(width: Int, height: Int): PdfRenderer.Page {
                // Builds a real Page by reflection with a null renderer and index 0; the shadow
                // constructor ignores both.
                val page = org.robolectric.util.ReflectionHelpers.callConstructor(
                    PdfRenderer.Page::class.java,
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(PdfRenderer::class.java, null),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 0)
                )
                // The size lives only on the shadow, so it is set after construction.
                val shadow = org.robolectric.shadow.api.Shadow.extract<PageStandIn>(page)
                shadow.width = width
                shadow.height = height
                return page
            }
        }
    }
}
