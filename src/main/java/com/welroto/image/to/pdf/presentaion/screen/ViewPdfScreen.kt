/*
 * Classifies a PDF for in-app viewing, but only while isLoading is true. An unencrypted file is
 * shown and sets the canShown preference. A protected file asks for a password. An unreadable file
 * shows a toast and pops the back stack.
 */
package com.welroto.image.to.pdf.presentaion.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import androidx.navigation.NavController
import com.welroto.image.to.pdf.utils.PdfUtils
import java.io.File

fun loadViewPdf(
    isLoading: MutableState<Boolean>,
    pdf: String,
    pdfFile: MutableState<File?>,
    context: Context,
    showPassword: MutableState<Boolean>,
    toastMessage: MutableState<String?>,
    navController: NavController
) {
    if (isLoading.value) {
        // 0: not encrypted, 1: password protected, 2: unreadable
        when (PdfUtils.checkEncryption(pdf)) {
            0 -> {
                pdfFile.value = File(pdf)
                PdfUtils.getPreferences(context).edit {
                    putBoolean("canShown", true)
                }
            }

            1 -> showPassword.value = true
            2 -> {
                toastMessage.value = "Invalid PDF Format"
                navController.popBackStack()
            }

        }
        // isLoading is cleared in every branch, including after popBackStack, so recomposition
        // does not run the check again.
        isLoading.value =
            false
    }
}
