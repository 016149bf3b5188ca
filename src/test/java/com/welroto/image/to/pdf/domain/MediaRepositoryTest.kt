/*
 * Tests that MediaRepository.loadImages turns media store rows into ImageModel values. A fake
 * ContentProvider registered under MediaStore.AUTHORITY answers every query with rows kept in a
 * shared companion list, so the repository's query reads test data. The test idles the main looper
 * before reading images, because it expects the result to arrive through that looper.
 */
package com.welroto.image.to.pdf.domain

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.welroto.image.to.pdf.domain.model.ImageModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaRepositoryTest {

    /** The device's media store, holding the rows that a test gives it. */
    class MediaStoreRows : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns only the requested columns, in projection order, and a row missing a column
         * gives null there. The uri, selection, arguments and sort are ignored, so rows come back
         * in list order (7 before 3). A null projection is not supported.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        /**
         * Kept in the companion object because Robolectric creates the provider instance itself.
         * Set it before the repository queries.
         */
        companion object { var rows = listOf<Map<String, Any?>>() }
    }

    @Test
    fun loadImagesPostsTheGalleryImagesWithTheirUris() {
        // The second row has a null name, which the repository replaces with "Unknown".
        MediaStoreRows.rows = listOf(
            mapOf(MediaStore.Images.Media._ID to 7L, MediaStore.Images.Media.DISPLAY_NAME to "cat.jpg"),
            mapOf(MediaStore.Images.Media._ID to 3L, MediaStore.Images.Media.DISPLAY_NAME to null)
        )
        // Registers the fake under the media store's authority, so the repository's content
        // queries reach it.
        Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)
        val repository = MediaRepository()

        repository.loadImages(RuntimeEnvironment.getApplication() as Application)
        shadowOf(Looper.getMainLooper()).idle()

        // Each expected uri is the external images collection with the row's _ID appended, e.g.
        // the collection uri followed by /7 for id 7.
        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        assertEquals(
            listOf(ImageModel(Uri.withAppendedPath(collection, "7"), "cat.jpg"), ImageModel(Uri.withAppendedPath(collection, "3"), "Unknown")),
            repository.images.value
        )
    }
}
