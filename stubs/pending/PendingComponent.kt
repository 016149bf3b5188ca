// Temporary stand-ins (issue 3) for app files not yet in the build; each goes when its issue builds the real one.
package com.welroto.image.to.pdf.presentaion.component

import androidx.activity.ComponentActivity
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compose
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

/** component/NativeAdBinder.kt (issue 8): binds no ad. */
class NativeAdBinder : (Any?) -> Any {
    val mode: Int

    constructor(activity: ComponentActivity, mediaViewModel: ImageViewModel) { mode = 0 }
    constructor(mediaViewModel: ImageViewModel, activity: ComponentActivity) { mode = 1 }

    override fun invoke(input: Any?): Any = if (mode == 0) android.widget.FrameLayout(input as android.content.Context) else Unit
}

/** component/FileCardContent.kt (issue 5): kind 0, the export dialog's password field. */
class FileCardContent(val kind: Int, val obj1: Any, val obj2: Any) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val password = obj1 as MutableState<String>
        (composer as Composer).compose { OutlinedTextField(password.value, obj2 as (String) -> Unit, singleLine = true) }
    }
}
