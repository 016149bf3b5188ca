/*
 * Builds a PDF from image paths into the fixed cache file output.pdf in the background and reports
 * the outcome through Compose state. createPdf passes a LazyPdfListLambda to
 * PdfUtils.createPdfInBackground. The CreatePdfScreen object takes star-projected states, casts
 * them to their concrete types and delegates to the top-level onCreateResult.
 */
package com.welroto.image.to.pdf.presentaion.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.welroto.image.to.pdf.utils.PdfUtils
import java.io.File

fun createPdf(context: Context, images: List<String>, pdfFile: MutableState<File?>, toastMessage: MutableState<String?>, isLoading: MutableState<Boolean>) {
    val pdf = File(context.cacheDir, "output.pdf")
    PdfUtils.createPdfInBackground(context, images, pdf, LazyPdfListLambda(pdfFile, context, toastMessage, isLoading))
}

fun onCreateResult(pdfFile: MutableState<File?>, context: Context, toastMessage: MutableState<String?>, isLoading: MutableState<Boolean>, success: Boolean) {
    if (success) {
        // This rebuilds the path instead of reusing the File from createPdf. Both name
        // cacheDir/output.pdf, so the two must stay in step.
        pdfFile.value = File(context.cacheDir, "output.pdf")
    } else {
        toastMessage.value = "Failed to create PDF"
    }
    // isLoading is cleared on both success and failure.
    isLoading.value = false
}

/** onCreateResult as the compiled-form LazyPdfListLambda calls it. */
@Suppress("UNCHECKED_CAST")
object CreatePdfScreen {
    fun onCreateResult(pdfFile: MutableState<*>, context: Context, toastMessage: MutableState<*>, isLoading: MutableState<*>, success: Boolean) =
        com.welroto.image.to.pdf.presentaion.screen.onCreateResult(
            pdfFile as MutableState<File?>, context, toastMessage as MutableState<String?>, isLoading as MutableState<Boolean>, success
        )
}
