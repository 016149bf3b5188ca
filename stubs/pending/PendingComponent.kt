// Temporary stand-ins (issue 3) for app files not yet in the build; each goes when its issue builds the real one.
package com.welroto.image.to.pdf.presentaion.component

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.google.android.gms.ads.nativead.NativeAdView
import com.welroto.image.to.pdf.domain.model.ImageModel
import com.welroto.image.to.pdf.presentaion.screen.ExportPdfAction
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import hisavana.HisavanaNativeAd

/** component/PasswordDialogContent.kt (issue 4). */
class PasswordDialogContent(
    val edName: MutableState<String>,
    val edPassword: MutableState<String>,
    val onNameChange: (String) -> Unit,
    val onPasswordChange: (String) -> Unit,
    val onDismiss: () -> Unit,
    val screenState: ExportPdfAction,
)

/** component/NativeAdBinder.kt (issue 8): binds no ad. */
class NativeAdBinder : (Any?) -> Any {
    val mode: Int

    constructor(activity: ComponentActivity, mediaViewModel: ImageViewModel) { mode = 0 }
    constructor(mediaViewModel: ImageViewModel, activity: ComponentActivity) { mode = 1 }

    override fun invoke(input: Any?): Any = if (mode == 0) android.widget.FrameLayout(input as android.content.Context) else Unit
}

/** component/PageListLambda.kt (issue 4): kind 1 toggles an image's uri in the selection. */
class PageListLambda(val selection: SnapshotStateSet<String>, val kind: Int) : (ImageModel) -> Unit {
    override fun invoke(image: ImageModel) {
        val uri = image.uri.toString()
        if (uri in selection) selection.remove(uri) else selection.add(uri)
    }
}

/** The Google native-ad binding (issue 6). */
fun NativeAdView.bindAdView(ad: HisavanaNativeAd) {}
