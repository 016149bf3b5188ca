package com.welroto.image.to.pdf

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The device's media store for a test: images made as PNG files, served by _ID and DISPLAY_NAME. */
class Gallery : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply { files.forEachIndexed { i, f -> addRow(projection!!.map { if (it == MediaStore.Images.Media._ID) i + 1L else f.name }) } }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        var files = listOf<File>()

        /** Puts n images (each a different colour) into the media store. */
        fun withImages(n: Int) {
            val dir = RuntimeEnvironment.getApplication().filesDir
            // Image i is 40·i by 30 pixels, so three images are 40×30, 80×30 and 120×30.
            files = (1..n).map { i ->
                val bitmap = Bitmap.createBitmap(40 * i, 30, Bitmap.Config.ARGB_8888)
                Canvas(bitmap).drawColor(android.graphics.Color.rgb(60 * i, 0, 0))
                File(dir, "photo$i.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            }
            // Registered under the media store authority, so the app's queries reach this
            // provider.
            Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        }
    }
}

fun SemanticsNode.description(): String? = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()

/**
 * The node, then all its descendants, depth first.
 */
private fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }

fun WindowContent.described(description: String) = nodes().filter { it.description() == description }

/** The grid's cells: the clickable nodes that hold a thumbnail. */
fun WindowContent.cells() = clickables().filter { cell -> cell.tree().any { it.description() == "image" } }

/** The innermost clickable node that shows the text. */
fun WindowContent.clickableWith(text: String) =
    clickables().last { node -> node.tree().any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }

/** Types the text into the i-th text field on screen. */
fun WindowContent.type(field: Int, text: String) {
    // The field index counts only nodes that accept SetText, in tree order.
    nodes().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    settle()
}

/** Idles the main looper until the condition holds (work on other threads posts back to it). */
fun WindowContent.waitFor(condition: () -> Boolean) {
    // At most 500 rounds of a 25 ms sleep plus idling, about 12.5 s of sleep, before failing with
    // the texts on screen.
    repeat(500) {
        if (condition()) return
        Thread.sleep(25)
        shadowOf(Looper.getMainLooper()).idle()
        settle()
    }
    throw AssertionError("not reached; on screen: ${texts()}")
}
