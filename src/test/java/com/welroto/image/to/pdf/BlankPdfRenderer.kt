package com.welroto.image.to.pdf

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Robolectric's PdfRenderer can't open a file here (its native part is missing): this one opens any PDF with no pages to show. */
@Implements(PdfRenderer::class)
class BlankPdfRenderer {
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
    }

    @Implementation
    protected fun getPageCount() = 0

    @Implementation
    protected fun close() {
    }
}
