/*
 * Click handlers for the PDF screens. OpenImagePickerAction checks the media permission for the
 * running Android version. It then either loads images and opens the image grid, or launches a
 * permission request. Both ViewPdf actions check the typed password, decrypt the source into
 * cacheDir/output.pdf and publish that file. The ad variant also sets the canShown preference
 * after a successful decrypt, while the other casts its context to SharePdfActivity.
 */
package com.welroto.image.to.pdf.presentaion.screen

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.navigation.NavController
import com.welroto.image.to.pdf.SharePdfActivity
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import com.welroto.image.to.pdf.utils.PdfUtils
import nav.ImageGridRoute
import java.io.File

class OpenImagePickerAction(
    val context: Context,
    val hasPermission: MutableState<Boolean>,
    val viewModel: ImageViewModel,
    val navController: NavController,
    val launcher: ManagedActivityResultLauncher<String, Boolean>,
    val permission: String
) : () -> Unit {
    override fun invoke() {
        // Android 13 (TIRAMISU) and later check READ_MEDIA_IMAGES; older versions check
        // WRITE_EXTERNAL_STORAGE. When access is denied, the string launched is the constructor's
        // permission, not the one chosen here.
        val permissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        }
        if (permissionGranted) {
            hasPermission.value = true
            viewModel.loadImages()
            navController.navigate(ImageGridRoute)
        } else {
            launcher.launch(permission)
        }
    }
}

class ViewPdfActionWithoutAd(
    val pdfPath: String,
    val password: MutableState<String>,
    val showPassword: MutableState<Boolean>,
    val context: Context,
    val pdfFile: MutableState<File?>,
    val invalidPassword: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // 0: password accepted, 1: wrong password
        when (PdfUtils.checkPassword(pdfPath, password.value)) {
            0 -> {
                showPassword.value = false
                // This cast throws ClassCastException unless the context is a SharePdfActivity;
                // nothing else uses its result.
                context as SharePdfActivity
                val decryptedPdf = File(context.cacheDir, "output.pdf")
                // Decrypting overwrites any earlier output.pdf in the cache. On failure, pdfFile
                // keeps its old value and no message is shown.
                val success = PdfUtils.decryptPdf(File(pdfPath), decryptedPdf, password.value)
                if (success) {
                    pdfFile.value = decryptedPdf
                }
            }

            1 -> {
                invalidPassword.value = true
            }
        }
    }
}

class ViewPdfActionWithAd(
    val pdfPath: String,
    val password: MutableState<String>,
    val showPassword: MutableState<Boolean>,
    val context: Context,
    val pdfFile: MutableState<File?>,
    val invalidPassword: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // 0: password accepted, 1: wrong password
        when (PdfUtils.checkPassword(pdfPath, password.value)) {
            0 -> {
                showPassword.value = false
                val decryptedPdf = File(context.cacheDir, "output.pdf")
                val success = PdfUtils.decryptPdf(File(pdfPath), decryptedPdf, password.value)
                if (success) {
                    pdfFile.value = decryptedPdf
                    // The flag is written only after a successful decrypt, never after a wrong
                    // password.
                    PdfUtils.getPreferences(context).edit {
                        putBoolean("canShown", true)
                    }
                }
            }

            1 -> {
                invalidPassword.value = true
            }
        }
    }
}
