// Temporary stand-ins (issue 3) for app files not yet in the build; each goes when its issue builds the real one.
package com.welroto.image.to.pdf.presentaion.component

import androidx.activity.ComponentActivity
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

/** component/NativeAdBinder.kt (issue 8): binds no ad. */
class NativeAdBinder : (Any?) -> Any {
    val mode: Int

    constructor(activity: ComponentActivity, mediaViewModel: ImageViewModel) { mode = 0 }
    constructor(mediaViewModel: ImageViewModel, activity: ComponentActivity) { mode = 1 }

    override fun invoke(input: Any?): Any = if (mode == 0) android.widget.FrameLayout(input as android.content.Context) else Unit
}
