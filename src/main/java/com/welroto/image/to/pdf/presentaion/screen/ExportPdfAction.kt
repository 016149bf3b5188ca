/*
 * Exports the PDF held in fileState to shared storage when invoked, reading every input from
 * Compose state at call time rather than at construction. It clears the exporting flag, hides the
 * keyboard, and works out the file name and target folder. It then either hands the source, target
 * and password to PdfUtils.encryptPdf or rewrites the document through an iText PdfReader and
 * PdfStamper. Success sets messageState, stores the "canShown" preference and pops the back stack;
 * failure only sets messageState.
 */
package com.welroto.image.to.pdf.presentaion.screen

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.welroto.image.to.pdf.utils.PdfUtils
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.functions.Function0

class ExportPdfAction(
    val exporting: MutableState<Boolean>,
    val keyboardController: SoftwareKeyboardController?,
    val nameState: MutableState<String>,
    val passwordState: MutableState<String>,
    val fileState: MutableState<Any?>,
    val messageState: MutableState<String>,
    val context: Context,
    val navController: NavController
) : Function0<Unit> {

    override fun invoke() {
        exporting.value = false
        if (keyboardController != null) {
            keyboardController.hide()
        }

        val defaultName = System.currentTimeMillis().toString()
        // ".pdf" is always appended, so an empty name with a clock value of 1234 gives "1234.pdf",
        // while "report.pdf" becomes "report.pdf.pdf".
        val fileName = (nameState.value.ifEmpty { defaultName }) + ".pdf"

        // On API level R and above the public-directory call is used; below it, the folder is
        // built under the external storage root, and both branches name it "Image To PDF".
        val exportDirectory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.getExternalStoragePublicDirectory("Image To PDF")!!
        } else {
            File(Environment.getExternalStorageDirectory(), "Image To PDF")
        }

        // An existing folder is used as it is, a missing one is created, and only a failed mkdirs
        // switches the target to Downloads.
        val outputFile = if (!exportDirectory.exists()) {
            val directoryCreated = exportDirectory.mkdirs()
            if (directoryCreated) {
                File(exportDirectory, fileName)
            } else {
                // The app folder could not be created, so fall back to Downloads
                val downloadsDirectory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)!!
                } else {
                    File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
                }
                File(downloadsDirectory, fileName)
            }
        } else {
            File(exportDirectory, fileName)
        }

        if (passwordState.value.isNotEmpty()) {
            try {
                // A null fileState makes let return null, and null == true is false, so the export
                // counts as failed; a value that is not a File throws in the cast and is caught
                // below.
                val encrypted = fileState.value?.let { PdfUtils.encryptPdf(it as File, outputFile, passwordState.value) } == true
                if (encrypted) {
                    messageState.value = "PDF exported successfully!"
                    PdfUtils.getPreferences(context).edit().putBoolean("canShown", true).apply()
                    // On success, popBackStack() is called twice in both branches, and failures call it not
                    // at all.
                    navController.popBackStack()
                    navController.popBackStack()
                } else {
                    messageState.value = "Failed to export PDF"
                }
            } catch (ex: Exception) {
                messageState.value = "Failed to export PDF"
            }

        } else {
            // Without a password the document is copied unchanged
            val sourceFile = fileState.value as File
            try {
                // The whole source is read into memory first; the stamper is closed before the
                // reader because it still reads from the reader while it writes the output.
                val reader = PdfReader(sourceFile.readBytes())
                val stamper = PdfStamper(reader, FileOutputStream(outputFile))
                stamper.close()
                reader.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
                messageState.value = "Failed to export PDF"
                return
            }
            messageState.value = "PDF exported successfully!"
            PdfUtils.getPreferences(context).edit().putBoolean("canShown", true).apply()
            navController.popBackStack()
            navController.popBackStack()
        }
    }
}
