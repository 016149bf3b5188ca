package com.welroto.image.to.pdf

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.welroto.image.to.pdf.presentaion.screen.SharePdfActivityContent
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import java.io.File

/** Opens a PDF that another app hands over with a VIEW intent: a copy in the cache is shown. */
class SharePdfActivity : ComponentActivity() {

    val sharePdfViewModel: ImageViewModel by viewModels()

    /** The PDF waiting for the storage permission. */
    var pendingPdfItem = ""
    val pdfPath get() = pendingPdfItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.let { uri ->
            val file = File(cacheDir, "shared.pdf")
            // If the resolver returns no stream, nothing is copied, yet sharePdf still gets the
            // path.
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            sharePdfViewModel.pdfRepository.sharePdf(file.path)
        }
        setContent { SharePdfActivityContent(this) }
    }
}
