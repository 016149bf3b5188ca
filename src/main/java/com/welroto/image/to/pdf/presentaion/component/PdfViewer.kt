/*
 * Renders a PDF file into one bitmap per page and supplies what a lazy list and gesture handlers
 * need to show those pages with pinch zoom and pan. loadPdfPages appends each finished page to a
 * snapshot list on the main thread, so the list grows while rendering continues. pageKey,
 * pageContentType and pageItem turn that list into index-based lambdas that read the list when
 * they run. The gesture extensions share four state holders (scale, offsetX, offsetY and
 * initialOffset): pinches and drags change scale and offset within bounds, and a double tap
 * switches scale between 1 and 2.
 */
package com.welroto.image.to.pdf.presentaion.component

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.welroto.image.to.pdf.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Works on the IO dispatcher and appends pages in file order, so if the list starts empty, index i
 * holds page i.
 */
suspend fun loadPdfPages(
    pdfFile: File,
    pages: SnapshotStateList<Bitmap>
) = withContext(Dispatchers.IO) {
    // use closes the descriptor, the renderer and the open page also when the renderer cannot
    // open the file, when rendering throws and when the loading is cancelled.
    ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY).use { parcelFileDescriptor ->
        PdfRenderer(parcelFileDescriptor).use { renderer ->
            for (i in 0 until renderer.pageCount) {
                // PdfRenderer allows only one open page at a time; use closes each page before the
                // next openPage.
                renderer.openPage(i).use { page ->
                    val bitmap = Bitmap.createBitmap(
                        page.width,
                        page.height,
                        Bitmap.Config.ARGB_8888
                    )

                    // The bitmap matches the page's width and height in points, so each point
                    // becomes one pixel; the null clip and transform draw the whole page over the
                    // whole bitmap.
                    page.render(
                        bitmap,
                        null,
                        null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    )
                    // The snapshot list is changed on the main thread, and rendering waits for
                    // each add before opening the next page.
                    withContext(Dispatchers.Main){
                        pages.add(bitmap)
                    }
                }
            }
        }
    }
}

private fun onTransformGesture(
    minScale: Float,
    maxScale: Float,
    pointerInputScope: PointerInputScope,
    slowMovement: Float,
    scale: MutableFloatState,
    offsetX: MutableFloatState,
    offsetY: MutableFloatState,
    initialOffset: MutableState<Offset>,
    centroid: Offset,
    pan: Offset,
    zoom: Float,
    rotation: Float
) {
    // zoomedScale keeps the unclamped product while scale stores the clamped one, so their ratio
    // below is 1 and the correction is 0 unless clamping happened.
    val zoomedScale = scale.floatValue * zoom
    scale.floatValue = zoomedScale.coerceIn(minScale, maxScale)

    // Integer division happens before conversion: a width of 1081 gives centerX 540.
    val centerX: Float = (pointerInputScope.size.width / 2).toFloat()
    val centerY: Float = (pointerInputScope.size.height / 2).toFloat()

    // Offset correction that keeps the zoom anchored at the view centre
    val maxDrawOffsetDifX: Float = (centerX - offsetX.floatValue) * (zoomedScale / scale.floatValue - 1)
    val maxDrawOffsetDifY: Float = (centerY - offsetY.floatValue) * (zoomedScale / scale.floatValue - 1)

    // At scale s the offset may range over ±(s−1)·center: with width 1000 and scale 1.5 that is
    // ±250; at scale 1 both bounds are 0, which forces the offset to 0.
    val maxScaledOffsetX: Float = (scale.floatValue - 1) * centerX
    val minScaledOffsetX: Float = -maxScaledOffsetX
    val maxScaledOffsetY: Float = (scale.floatValue - 1) * centerY
    val minScaledOffsetY: Float = -maxScaledOffsetY

    // This multiplies the already clamped scale by zoom again: old scale 2 and zoom 1.2 give 2.4 ×
    // 1.2 = 2.88 ≤ 3, so the offset moves; old scale 2.6 and zoom 1.1 give 2.86 × 1.1 ≈ 3.15 > 3,
    // so this event leaves the offset unchanged.
    if (scale.floatValue * zoom <= maxScale) {
        offsetX.floatValue = (offsetX.floatValue + scale.floatValue * pan.x * slowMovement + maxDrawOffsetDifX).coerceIn(minScaledOffsetX, maxScaledOffsetX)
        offsetY.floatValue = (offsetY.floatValue + scale.floatValue * pan.y * slowMovement + maxDrawOffsetDifY).coerceIn(minScaledOffsetY, maxScaledOffsetY)
    }

    // initialOffset is captured once, after the first panning event has updated the offset, and it
    // stays until something sets it back to Offset.Zero.
    if (pan != Offset.Zero && initialOffset.value == Offset.Zero) {
        initialOffset.value = Offset(offsetX.floatValue, offsetY.floatValue)
    }
}

private fun toggleZoom(
    scale: MutableFloatState,
    initialOffset: MutableState<Offset>,
    offsetX: MutableFloatState,
    offsetY: MutableFloatState,
    offset: Offset
) {
    // Any scale other than exactly 1, such as 1.5 reached by pinching, counts as zoomed, so a
    // double tap returns it to 1. Going to 2 keeps the current offsets.
    if (scale.floatValue == 1f) {
        scale.floatValue = 2f
    } else {
        scale.floatValue = 1f
        offsetX.floatValue = initialOffset.value.x
        offsetY.floatValue = initialOffset.value.y
    }
}

internal suspend fun PointerInputScope.pdfTransformGestures(
    minScale: Float,
    maxScale: Float,
    slowMovement: Float,
    scale: MutableFloatState,
    offsetX: MutableFloatState,
    offsetY: MutableFloatState,
    initialOffset: MutableState<Offset>
){
    // this is the PointerInputScope, passed on so onTransformGesture can read the layout size.
    detectTransformGestures { centroid, pan, zoom, rotation ->
        onTransformGesture(minScale, maxScale, this, slowMovement, scale, offsetX, offsetY, initialOffset, centroid, pan, zoom, rotation)
    }
}

internal suspend fun PointerInputScope.pdfTapGestures(
    scale: MutableFloatState,
    initialOffset: MutableState<Offset>,
    offsetX: MutableFloatState,
    offsetY: MutableFloatState
){
    // Only double taps get a callback here.
    detectTapGestures (
        onDoubleTap = {
            toggleZoom(scale, initialOffset, offsetX, offsetY, it)
        }
    )
}

// Default content type: every page shares the same (null) type
internal val noPageContentType: ((item: Any?) -> Any?) = { null }

/**
 * Adapts a per-page key function to the index-based form that lazy list builders take; the index
 * must be valid for the list at the moment the lambda runs.
 */
internal fun pageKey(
    items: List<Bitmap>,
    key: ((item: Bitmap) -> Any)
): ((index: Int) -> Any) {
    return { index ->
        key(items[index])
    }
}

/**
 * Works like pageKey, but for content types.
 */
internal fun pageContentType(
    items: List<Bitmap>,
    contentType: ((item: Bitmap) -> Any?)
): ((index: Int) -> Any?) {
    return { index ->
        contentType(items[index])
    }
}

internal fun pageItem(items: List<Bitmap>): (@Composable LazyItemScope.(index: Int) -> Unit) {
    return { index ->
        val item = items[index]
        val bitmap = item.asImageBitmap()
        // The painter survives recompositions while the remember key stays equal; it draws the
        // whole bitmap from offset zero at full size, with low filter quality when scaled.
        val imagePainter = remember(bitmap) {
            BitmapPainter(
                bitmap,
                IntOffset.Zero,
                IntSize(item.width, item.height),
                filterQuality = FilterQuality.Low
            )
        }
        // Padding comes before fillMaxWidth and shadow, so the shadow surrounds the image area
        // inside the padding.
        val modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_8),
                vertical = dimensionResource(R.dimen.spacing_16)
            )
            .fillMaxWidth()
            .shadow(dimensionResource(id = R.dimen.elevation_16))

        // ContentScale.Fit scales the page to the available width while keeping its aspect ratio.
        Image(
            contentDescription = "PDF Page",
            painter = imagePainter,
            modifier = modifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            alpha = 1f,
        )
    }
}
