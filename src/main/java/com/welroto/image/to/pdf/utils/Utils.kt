/*
 * Builds a PDF from a list of images and checks, locks or unlocks PDF files with iText, and hands
 * out the app's private preferences. createPdfInBackground works on the IO dispatcher. It decodes
 * each image URI, pads the image with a white border, re-encodes it as JPEG and centres it,
 * scaled, on its own A4 page, then reports a success flag on the main thread. checkEncryption and
 * checkPassword return the codes 0, 1 or 2, while encryptPdf and decryptPdf rewrite the whole file
 * through a PdfStamper and return a Boolean.
 */
package com.welroto.image.to.pdf.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Rectangle
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.exceptions.InvalidPdfException
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.itextpdf.text.pdf.PdfWriter
import com.welroto.image.to.pdf.presentaion.screen.LazyPdfListLambda
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PdfUtils {

    fun createPdfInBackground(context: Context,
        imageUris: List<String>,
        outputFile: File,
        onComplete: LazyPdfListLambda
    ) {
        // The work runs in a new IO scope, so this function returns at once and the result arrives
        // only through onComplete.
        CoroutineScope(Dispatchers.IO).launch {
            var success = false
            val document = Document(
                PageSize.A4,
                20f,  // esquerda
                20f,  // direita
                20f,  // topo
                20f   // baixo
            )
            try {
                PdfWriter.getInstance(document, FileOutputStream(outputFile))
                document.open()
                val pagePaddingPts = 20f
                // The usable area is A4 (595 by 842 points) less 20 points on each side, which
                // gives 555 by 802.
                val pageW = document.pageSize.width - pagePaddingPts * 2
                val pageH = document.pageSize.height - pagePaddingPts * 2
                val newMargin = 30f
                imageUris.forEach { uriString ->
                    val uri = Uri.parse(uriString)
                    val originalBmp = try {
                        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    } catch (e: Exception) { e.printStackTrace(); null }
                    // A URI that cannot be opened or decoded is skipped and gets no page, and it
                    // does not make success false.
                    if (originalBmp == null) return@forEach

                    // Surround the image with a white margin before placing it on the page
                    val newBmp = originalBmp.let {
                        // The padding is in pixels, so a 1000×800 bitmap becomes 1060×860.
                        val newW = it.width + newMargin * 2
                        val newH = it.height + newMargin * 2
                        val outBmp = Bitmap.createBitmap(newW.toInt(), newH.toInt(), Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(outBmp)
                        canvas.drawColor(android.graphics.Color.WHITE)
                        canvas.drawBitmap(it, newMargin, newMargin, null)
                        outBmp
                    }

                    val baos = ByteArrayOutputStream()
                    newBmp.compress(Bitmap.CompressFormat.JPEG, 95, baos)
                    val img = Image.getInstance(baos.toByteArray())

                    // The smaller ratio keeps the whole image inside the area. For 1060×860,
                    // 555/1060 ≈ 0.524 beats 802/860 ≈ 0.933, so the image becomes about 555×450
                    // at x = 20 and y ≈ (802 − 450)/2 + 20 ≈ 196.
                    val scale = min(pageW / img.width, pageH / img.height)
                    img.scaleAbsolute(img.width * scale, img.height * scale)
                    val centeredX = (pageW - img.scaledWidth) / 2 + pagePaddingPts
                    val centeredY = (pageH - img.scaledHeight) / 2 + pagePaddingPts
                    img.setAbsolutePosition(centeredX, centeredY)

                    // iText ignores newPage on a page that is still empty, so the first image
                    // lands on page one and each later image starts a new page.
                    document.newPage()

                    // The frame matches the area the image was scaled into. Adding order sets the
                    // layering: a white full page, then the frame, then the image.
                    val pageRect = Rectangle(pagePaddingPts, pagePaddingPts, PageSize.A4.width - pagePaddingPts, PageSize.A4.height - pagePaddingPts)
                    pageRect.borderWidth = 1f
                    // BaseColor takes a packed ARGB int, so 30% alpha black gives a light grey
                    // border.
                    pageRect.borderColor = BaseColor(Color.Black.copy(alpha = 0.3f).toArgb())
                    pageRect.backgroundColor = BaseColor(Color.White.toArgb())
                    val a4RectBackground = Rectangle(0f, 0f, PageSize.A4.width, PageSize.A4.height)
                    a4RectBackground.backgroundColor = BaseColor(Color.White.toArgb())
                    document.add(a4RectBackground)
                    document.add(pageRect)
                    document.add(img)
                }

                success = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closing in finally writes out the file even when a page fails; success is true
                // only if every image was processed. A document with no page cannot be closed (iText
                // throws), so then success is false.
                try { document.close() } catch (e: Exception) { e.printStackTrace(); success = false }
            }

            // The callback runs on the main thread so it can touch UI state.
            withContext(Dispatchers.Main) {
                onComplete(success)
            }
        }
    }

    /**
     * Returns 0 for a plain PDF, 1 when it is encrypted or needs a password to open, and 2 when
     * the file is missing, unreadable or not a PDF. Other exceptions, such as I/O errors, are not
     * caught and reach the caller.
     */
    fun checkEncryption(filePath: String): Int {
        return try {
            val fileRead = File(filePath)
            if (!fileRead.exists() || !fileRead.canRead()) {
                return 2
            }
            PdfReader(filePath).let {
                val encrypt = if (it.isEncrypted) 1 else 0
                it.close()
                encrypt
            }
        } catch (e: BadPasswordException) {
            e.printStackTrace()
            1
        } catch (e: InvalidPdfException) {
            e.printStackTrace()
            2
        }
    }

    /**
     * Returns 0 when the password opens the file, 1 when it is rejected and 2 for an invalid PDF.
     * Any other exception propagates.
     */
    fun checkPassword(filePath: String, password: String): Int {
        return try {
            PdfReader(filePath, password.toByteArray()).let {
                it.close()
            }
            0
        } catch (e: BadPasswordException) {
            e.printStackTrace()
            1
        } catch (e: InvalidPdfException) {
            e.printStackTrace()
            2
        }
    }

    fun Context.getPreferences(): SharedPreferences {
        return getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    }

    /**
     * The same password is used as both the user and the owner password, with only printing
     * allowed under AES-128. Reading the input fully into memory first means the input is already
     * loaded when the output file is opened and truncated.
     */
    fun encryptPdf(inputFile: File, outputFile: File, password: String): Boolean {
        return try {
            val reader = PdfReader(inputFile.readBytes())
            // use closes the output stream also when the stamper throws (the reader holds only bytes).
            FileOutputStream(outputFile).use { output ->
                val stamper = PdfStamper(reader, output)
                stamper.setEncryption(
                    password.toByteArray(),
                    password.toByteArray(),
                    PdfWriter.ALLOW_PRINTING,
                    PdfWriter.ENCRYPTION_AES_128
                )
                stamper.close()
            }
            reader.close()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A wrong password ends in the catch and returns false, so there is no separate code for it.
     * The stamper is closed without setEncryption, so the file is written back with no new
     * encryption set.
     */
    fun decryptPdf(inputFile: File, outputFile: File, password: String): Boolean {
        return try {
            val reader = PdfReader(inputFile.readBytes(), password.toByteArray())
            // use closes the output stream also when the stamper throws (the reader holds only bytes).
            FileOutputStream(outputFile).use { PdfStamper(reader, it).close() }
            reader.close()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The extension above also compiles to getPreferences(Context), so this overload needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("preferencesOf")
    fun getPreferences(context: Context): SharedPreferences = context.getPreferences()
}
