// Temporary stand-ins (issue 3) for app files not yet in the build; each goes when its issue builds the real one.
package com.welroto.image.to.pdf.utils

import android.content.Context
import java.io.File

/** PdfUtils.savePdf (issue 4): saving under a name happens in ExportPdfAction, not yet built. */
fun PdfUtils.savePdf(context: Context, file: File, name: String, password: String): Unit =
    throw UnsupportedOperationException("Saving is not built yet")
