/*
 * Runs only while isLoading is true. It classifies the shared PDF path and then publishes the
 * file, asks for a password, or shows an error and finishes the activity. It then clears
 * isLoading, so later calls do nothing.
 */
package com.welroto.image.to.pdf.presentaion.screen

import androidx.compose.runtime.MutableState
import com.welroto.image.to.pdf.SharePdfActivity
import com.welroto.image.to.pdf.utils.PdfUtils
import java.io.File

fun loadSharedPdf(
    isLoading: MutableState<Boolean>,
    pdf: String,
    pdfFile: MutableState<File?>,
    showPassword: MutableState<Boolean>,
    toastMessage: MutableState<String?>,
    sharePdfActivity: SharePdfActivity
) {

    if (isLoading.value) {
        // 0: not encrypted, 1: password protected, 2: unreadable
        when (PdfUtils.checkEncryption(pdf)) {
            0 -> pdfFile.value = File(pdf)
            1 -> showPassword.value = true
            2 -> {
                toastMessage.value = "Invalid PDF Format"
                sharePdfActivity.finish()
            }

        }
        isLoading.value =
            false
    }

}
