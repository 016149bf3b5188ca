/*
 * Reads what an activity's windows show by walking Compose semantics rather than views. roots()
 * gathers the activity's decor view and the decor view of each showing dialog, composeRoots()
 * finds the Compose root views under them, and nodes() flattens each root's unmerged semantics
 * tree. texts(), clickables() and collectionColumns() filter that list. click() runs a node's
 * click action, then settle() advances the main looper 500 ms, so posted work and recomposition
 * are done before the next read.
 */
package com.welroto.image.to.pdf

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the activity's windows (its own and its dialogs') show, read from Compose's semantics. */
class WindowContent(val activity: Activity) {

    /**
     * Dialogs that are no longer showing are left out. The !! requires each showing dialog to have
     * a window.
     */
    private fun roots(): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /**
     * Recurses through view groups but stops at a ViewRootForTest, since its content is read
     * through semantics, not child views.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order, so a parent comes before its children and the list follows the tree's order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Unmerged trees keep each node's own properties, so a clickable card and the text inside it
     * are separate nodes.
     */
    fun nodes(): List<SemanticsNode> =
        roots().flatMap { composeRoots(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /**
     * A node with several text parts gives one entry per part, and a node without Text gives none.
     */
    fun texts(): List<String> =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun clickables(): List<SemanticsNode> = nodes().filter { SemanticsActions.OnClick in it.config }

    fun click(node: SemanticsNode) {
        // The action's Boolean result is ignored, and an OnClick whose action is null throws here.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The column count of the lazy list or grid on screen (1 for a list, -1 for a grid), or null. */
    fun collectionColumns(): Int? =
        nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.CollectionInfo) }?.columnCount

    fun settle() {
        // Runs every task due within the next 500 ms of looper time, such as delayed navigation or
        // short animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    fun savePng(file: File) {
        val view = activity.window.decorView
        // Uses the decor view's laid-out size. A view that has not been measured has zero width,
        // and createBitmap rejects that.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Creates target/ when it is missing. A bare file name has a null parentFile, so nothing
        // is created.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
