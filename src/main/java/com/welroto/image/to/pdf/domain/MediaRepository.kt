/*
 * Queries the device's media store for images and PDF files and publishes each result list through
 * LiveData. loadImages reads ids and display names newest first, builds a content URI per row and
 * posts the list to images. getAllPdfFiles, also reached through loadPdfFiles, queries on the IO
 * dispatcher, keeps rows whose MIME type is the PDF type, formats each size and posts the list to
 * pdfs. Both post with postValue, so callers may be on any thread and observers receive the list
 * later on the main thread. shareUri is a separate holder, set only through sharePdf.
 */
package com.welroto.image.to.pdf.domain

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import com.welroto.image.to.pdf.domain.model.ImageModel
import com.welroto.image.to.pdf.domain.model.PdfModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaRepository {

    /**
     * Replaced as a whole on each load; a failed image query posts an empty list rather than
     * keeping the previous one.
     */
    val images = MutableLiveData<List<ImageModel>>()
    val pdfs = MutableLiveData<List<PdfModel>>()

    /** The images and the PDFs under the names the main activity's content observes. */
    val pickEvent get() = images
    val errorEvent get() = pdfs

    /**
     * Uses 1024-based units with two decimals: 1536 gives "1.50 KB", 5242880 gives "5.00 MB", and
     * 1023 stays "1023 bytes". The decimal separator follows the default locale.
     */
    internal fun formatSize(size: Long): String {
        return when {
            size >= 1024 * 1024 -> "%.2f MB".format(size.toFloat() / (1024 * 1024))
            size >= 1024 -> "%.2f KB".format(size.toFloat() / 1024)
            else -> "$size bytes"
        }
    }

    fun loadImages(application: Application) {

        // On API 29 and above the external volume is named explicitly; older releases use the
        // fixed external images URI.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME
        )

        // Newest additions come first.
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        val imageUris = mutableListOf<ImageModel>()

        try {
            // Runs on the calling thread, because this method does not suspend or switch
            // dispatchers. A null cursor skips the loop, so an empty list is posted.
            application.contentResolver.query(
                collection,
                projection,
                null,
                null,
                sortOrder
            )?.use { cursor ->

                imageUris.clear()
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val imageNameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // A missing display name becomes "Unknown" so that ImageModel always gets a
                    // non-null name.
                    val imageName = cursor.getString(imageNameColumn) ?: "Unknown"
                    // Appending the row id to the collection URI gives each image its own content
                    // URI, which can be opened through the content resolver.
                    val contentUri = ContentUris.withAppendedId(collection, id)
                    imageUris.add(ImageModel(contentUri, imageName))

                }

            }
        } catch (e: Exception) {
            // Any failure while querying or reading rows posts an empty list and returns, so
            // observers never get a partial list.
            e.printStackTrace()
            images.postValue(emptyList())
            return
        }

        try {
            images.postValue(imageUris)

        } catch (e: Exception) {
            e.printStackTrace()
            images.postValue(emptyList())
            return
        }
    }

    @SuppressLint("Recycle")
    suspend fun getAllPdfFiles(context: Context) {
        val pdfFilesList = mutableListOf<PdfModel>()
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE
        )
        // The placeholder is bound to the MIME type that the platform maps to the extension pdf.
        val selection = MediaStore.Files.FileColumns.MIME_TYPE + " =?"
        val pdfMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")
        val selectionArgs = arrayOf(pdfMimeType)

        val sortOrder =
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        val externalContentUri: Uri

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            externalContentUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            externalContentUri = MediaStore.Files.getContentUri("external")
        }

        withContext(Dispatchers.IO) {
            val cursor = context.contentResolver.query(
                externalContentUri,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )

            cursor?.use {
                // These constants name the same underlying columns as FileColumns.DATA and
                // FileColumns.SIZE in the projection.
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val size = it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                while (it.moveToNext()) {
                    val filePath = it.getString(columnIndex)
                    val fileSize = formatSize(it.getLong(size))
                    pdfFilesList.add(PdfModel(filePath, fileSize))
                }
            }
            // Posted even when the cursor is null, in which case observers receive an empty list.
            pdfs.postValue(pdfFilesList)
        }
    }

    suspend fun loadPdfFiles(context: Context) = getAllPdfFiles(context)

    /** The path of a PDF handed over by another app; sharePdf posts it again once it may be read. */
    val shareUri = MutableLiveData<String>()

    /**
     * postValue lets any thread set the path. If several posts arrive before the main thread runs,
     * observers may see only the latest one.
     */
    fun sharePdf(path: String) = shareUri.postValue(path)
}
