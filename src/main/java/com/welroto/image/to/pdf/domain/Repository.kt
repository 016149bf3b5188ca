/*
 * Lists PDF files through a content-resolver query and publishes the results on the main thread
 * through the pdfs LiveData. For each row with a non-null path, it pairs that path with its size,
 * formatted by MediaRepository. Every failure path publishes an empty list instead of throwing.
 */
package com.welroto.image.to.pdf.domain

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.g
import com.welroto.image.to.pdf.domain.model.PdfModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Repository {
    /**
     * Receives the list only through g, which is called on Dispatchers.Main.
     */
    val pdfs = MutableLiveData<List<PdfModel>>()
    private val mediaRepository = MediaRepository()

    private fun formatSize(size: Long) = mediaRepository.formatSize(size)

    /**
     * Appends to the caller's pdfList and publishes that same list object. Rows already in it
     * therefore appear too.
     */
    private suspend fun getAllPdfFiles(
        context: Context,
        queryUri: Uri,
        projection: Array<String>?,
        mineType: String?,
        arg: Array<String>?,
        sortOrder: String?,
        pdfList: MutableList<PdfModel>
    ) {
        try {
            val cursor = context.contentResolver.query(
                queryUri,
                projection,
                mineType,
                arg, sortOrder
            )
            // A null cursor means there are no results, so an empty list is published.
            if(cursor == null){
                withContext(Dispatchers.Main){
                    pdfs.g(emptyList())
                }
                return;
            }
            // use closes the cursor even when reading a row throws.
            cursor.use {
                // Throws if the projection lacks the DATA column. The generic catch then publishes
                // an empty list.
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                // Get the column for file size
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)

                while (cursor.moveToNext()) {
                    val data = cursor.getString(dataColumn)

                    // Get the file size. If it's null for some reason, default to 0.
                    val fileSizeLong =
                        if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
                    // A row with a null size is shown as formatSize(0) instead of being dropped.
                    val date =
                        fileSizeLong ?: 0L // Fallback if size is unavailable

                    if (data != null) {
                        val pdfItem = PdfModel(
                            data,
                            formatSize(date)
                        )
                        pdfList.add(pdfItem)

                    }
                }
                // Published once, after every row has been read, not row by row.
                withContext(Dispatchers.Main){
                    pdfs.g(pdfList)
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
            withContext(Dispatchers.Main){
                pdfs.g(emptyList())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main){
                pdfs.g(emptyList())
            }
        }
    }



}
