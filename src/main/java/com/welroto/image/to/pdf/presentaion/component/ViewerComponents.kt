/*
 * Places Android views held by ImageViewModel (a video view, a banner, native ads) into Compose
 * through AndroidView, shows the password dialogs, draws one row per saved PDF, and renders a PDF
 * file into zoomable page images. The view-backed pieces read view model values while composing
 * and place nothing while a value is null. PdfViewer fills a snapshot list of bitmaps from a
 * coroutine keyed on the file, and LazyColumn observes that list, so each page appears as soon as
 * it is rendered. Zoom and pan live in remembered state shared by the gesture detectors and the
 * graphics layer.
 */
package com.welroto.image.to.pdf.presentaion.component

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.ads.nativead.NativeAdView
import com.welroto.image.to.pdf.R
import com.welroto.image.to.pdf.domain.model.PdfModel
import com.welroto.image.to.pdf.presentaion.screen.ExportPdfAction
import com.welroto.image.to.pdf.presentaion.screen.ShowAdThenOpenAction
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import java.io.File

@Composable
fun showVideoView(
    videoViewModel: ImageViewModel, modifier: Modifier
) {
    // The factory returns the view held by the view model, so that same instance is attached
    // whenever this enters composition, taken first from the screen that showed it before.
    val videoViewUi = videoViewModel.videoView.value
    // Nothing is placed while the view model holds no view. The factory runs only when this
    // AndroidView first enters composition, and the empty update leaves the view unchanged on
    // later recompositions.
    if (videoViewUi != null) {
        AndroidView(
            factory = { (videoViewUi.parent as? android.view.ViewGroup)?.removeView(videoViewUi); videoViewUi },
            modifier = Modifier.fillMaxWidth(),
            update = {

            },
        )
    }
}


/**
 * Wraps PasswordDialogContent in a dialog that keeps the default dismiss properties, so a back
 * press or a tap outside calls onDismiss, unlike the invalid-password dialog below. The name and
 * password states are handed over as they are, so edits made through them land in the caller's
 * state.
 */
@Composable
fun showPasswordDialog(
    edName: MutableState<String>,
    edPassword: MutableState<String>,
    onNameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onDismiss: () -> Unit,
    screenState: ExportPdfAction
) {
    val next = rememberSaveable { mutableStateOf(false) }
    Dialog(onDismissRequest = onDismiss) {
        PasswordDialogContent(
            edName = edName,
            edPassword = edPassword,
            onNameChange = onNameChange,
            onPasswordChange = onPasswordChange,
            onDismiss = onDismiss,
            screenState,
            0
        ).invoke(currentComposer, 0)
    }

}

@Composable
fun showBannerAd(
    mediaViewModel: ImageViewModel, modifier: Modifier
) {
    // The banner is placed only when a view exists and ads are enabled. If either condition turns
    // false on a later composition, the AndroidView leaves composition.
    val bannerAd = mediaViewModel.bannerAd.value
    val isAdsEnable = mediaViewModel.adsEnabled.value
    if (bannerAd != null && isAdsEnable)
        AndroidView(
            // The one banner view moves to the screen that shows it now (both are composed while
            // the navigation passes from one to the other).
            factory = { (bannerAd.parent as? android.view.ViewGroup)?.removeView(bannerAd); bannerAd },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            update = {

            }
        )
}

@Composable
fun showHisavanaNativeAd(
    mediaViewModel: ImageViewModel,
    activity: ComponentActivity,
    modifier: Modifier
) {
    val homeNativeAd = mediaViewModel.hisavanaNativeAd.value
    // Both the ad value and the holder must be non-null before anything is placed.
    if (homeNativeAd != null && mediaViewModel.getBannerHolder() != null) {
        // The factory builds the view from the context Compose supplies. The update block then
        // runs the binder again on that same view, so later updates rebind the existing view
        // instead of creating a new one.
        AndroidView(factory = {
            NativeAdBinder(activity, mediaViewModel)(it) as android.view.View
        }, modifier = Modifier.fillMaxWidth(), update = {
            NativeAdBinder(mediaViewModel, activity)(it)
        })
    }
}

@Composable
fun showGoogleNativeAd(
    mediaViewModel: ImageViewModel,
    activity: ComponentActivity,
    modifier: Modifier
) {
    val nativeAdRef = mediaViewModel.nativeAd.value


    // A null ad places nothing.
    if (nativeAdRef != null) {
        // The factory creates and binds the view once. The update lambda captures the ad read in
        // this composition, so a different ad from the view model is bound into the same
        // NativeAdView.
        AndroidView(factory = {
            NativeAdView(activity).apply {
                bindAdView(nativeAdRef)

            }
        }, modifier = Modifier.fillMaxWidth(), update = {
            it.bindAdView(nativeAdRef)


        })
    }


}


/** The compiled-form call of showInvalidPasswordDialog, with the composer and flags it hands over. */
@JvmName("showInvalidPasswordDialogCompiled")
fun showInvalidPasswordDialog(
    showInvalid: MutableState<Boolean>,
    edPassword: MutableState<String>,
    onPasswordChange: (String) -> Unit,
    onCancel: () -> Unit,
    onOpen: () -> Unit,
    composer: Composer,
    flags: Int
) = composer.compose(flags) { showInvalidPasswordDialog(showInvalid, edPassword, onPasswordChange, onCancel, onOpen) }

/**
 * The two state holders pass straight through to the content, so whatever it writes to them is
 * seen by the caller.
 */
@Composable
fun showInvalidPasswordDialog(
    showInvalid: MutableState<Boolean>,
    edPassword: MutableState<String>,
    onPasswordChange: (String) -> Unit,
    onCancel: () -> Unit,
    onOpen: () -> Unit,
) {
    // The dialog can only be closed through its own buttons
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        InvalidPasswordDialogContent(showInvalid, edPassword, onPasswordChange, onCancel, onOpen)(currentComposer, 0)
    }
}


/** The compiled-form call of showPdfDetails, with the composer and flags it hands over. */
@JvmName("showPdfDetailsCompiled")
fun showPdfDetails(pdfModel: PdfModel, activity: ShowAdThenOpenAction, composer: Composer, flags: Int) =
    composer.compose(flags) { showPdfDetails(pdfModel, activity) }

/**
 * Draws one list row for a saved PDF: an icon, the file name and the size, with a divider under
 * the text. A tap anywhere in the outer row calls the action.
 */
@Composable
fun showPdfDetails(pdfModel: PdfModel, activity: ShowAdThenOpenAction) {
    val padding = dimensionResource(id = R.dimen.corner_10)
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { activity.invoke() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied at start, top and end only, so the divider sits at the bottom edge of
        // the row.
        Row(
            Modifier
                .padding(start = padding, top = padding, end = padding)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.pdf_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.pdf_icon_size))
            )
            addSpacerWidth(10)
            // Weight 1 gives the text column the width left over after the icon and the 10 dp gap.
            // A long name is therefore cut with an ellipsis on one line rather than pushing the
            // row wider.
            Column(Modifier.weight(1f)) {
                // Only the last path segment is shown; for example, "/storage/docs/report.pdf"
                // displays as "report.pdf".
                Text(
                    text = File(pdfModel.path).name ?: "Unknown",
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                addSpacerHeight(3)
                Text(
                    text = pdfModel.size,
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 11.sp
                )
                addSpacerHeight(5)
                HorizontalDivider()
            }
        }
    }

}


@Composable
fun PdfViewer(file: File, viewModel: ImageViewModel = viewModel()) {
    // Precondition: this must be composed inside a ComponentActivity, or the cast throws
    // ClassCastException.
    val context = LocalContext.current as ComponentActivity
    // Keyed on the file, so a new file starts from an empty list instead of adding its pages after
    // the previous file's pages.
    val pages = remember(file) { mutableStateListOf<Bitmap>() }
    // Zoom and offsets are not keyed on the file, so they carry over when the file changes.
    var scale by remember { mutableFloatStateOf(1f) }
    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }
    var panOffset by remember { mutableStateOf(Offset(0f, 0f)) }
    // Renders every page of the document into a bitmap
    LaunchedEffect(file) {
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        // use closes the renderer (and with it the descriptor) once every page has been rendered,
        // and also if rendering throws. A file the renderer cannot open (damaged or protected)
        // shows no pages and says so; its descriptor is closed here.
        runCatching { PdfRenderer(descriptor) }.onFailure {
            descriptor.close()
            // LaunchedEffect runs on the composition's main-thread dispatcher, so the toast is
            // shown directly; the rendering loop below also runs on that thread.
            Toast.makeText(context, "Invalid PDF Format", Toast.LENGTH_SHORT).show()
        }.getOrNull()?.use { renderer ->
            for (index in 0 until renderer.pageCount) {
                // PdfRenderer allows only one open page at a time, so each page is closed by use
                // before the next openPage call.
                renderer.openPage(index).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // Adding inside the loop lets the list show each page as soon as it is
                    // rendered.
                    pages.add(bitmap)
                }
            }
        }
    }
    // Zoom is clamped to 1–4×, and the pan factor halves finger movement.
    val minScale = 1f
    val maxScale = 4f
    val panFactor = 0.5f
    Column(
        Modifier
            .fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                // Pinch to zoom and drag to move
                .pointerInput(Unit) {
                    // Keyed on Unit, this detector is never restarted, but it reads current values
                    // through the delegated state. Zoom example: a scale of 3 with a zoom of 1.5
                    // gives 4.5, which is clamped to 4; a zoom of 0.2 at scale 1 is held at 1.
                    detectTransformGestures { _, pan, zoom, _ ->
                        scale = (scale * zoom).coerceIn(minScale, maxScale)
                        // A 100 px drag moves the content 50 px. The offsets themselves have no
                        // bound.
                        offsetX += pan.x * panFactor
                        offsetY += pan.y * panFactor
                        panOffset = Offset(offsetX, offsetY)
                    }
                }
                // Double tap resets zoom and position
                .pointerInput(Unit) {
                    // Tap detection sits in its own pointerInput because each detect call suspends
                    // for the life of its block, so both detectors can only see the same touches
                    // this way.
                    detectTapGestures(onDoubleTap = {
                        scale = 1f
                        panOffset = Offset(0f, 0f)
                        offsetX = 0f
                        offsetY = 0f
                    })
                }
                .graphicsLayer {
                    // The pointer inputs come before graphicsLayer, so gestures are measured in
                    // the list's untransformed bounds and pan amounts do not grow with scale.
                    // Scaling happens about the layer's centre.
                    scaleX = scale
                    scaleY = scale
                    translationX = offsetX
                    translationY = offsetY
                }
        ) {
            // With fillMaxWidth and Image's default Fit scaling, each page is drawn at the list's
            // width, with its height following the page's aspect ratio.
            items(pages) { page ->
                Image(
                    bitmap = page.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // The ad slots sit outside the zoomed list, so they are never scaled. Because the list has
        // weight 1, the ads keep their own height and the list takes the remaining space.
        showGoogleNativeAd(viewModel, context, Modifier)
        showHisavanaNativeAd(viewModel, context, Modifier)
    }

}

/**
 * The gap is in dp; for example, a gap of 10 gives a 10 dp spacer.
 */
@Composable
fun addSpacerHeight(gap: Int) {
    Spacer(modifier = Modifier.height(gap.dp))

}

@Composable
fun addSpacerWidth(gap: Int) {
    Spacer(modifier = Modifier.width(gap.dp))

}

/** The compiled-form calls of the two spacers, with the composer and flags they hand over. */
@Composable
fun addSpacerHeight(gap: Int, composer: Composer, flags: Int) = addSpacerHeight(gap)

/**
 * The composer and flags are not used, so this behaves exactly like the one-argument form.
 */
@Composable
fun addSpacerWidth(gap: Int, composer: Composer, flags: Int) = addSpacerWidth(gap)
