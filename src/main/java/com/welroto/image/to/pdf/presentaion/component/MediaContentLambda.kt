/*
 * Wraps one of two composable calls as a (Composer, Int) function. Mode 0 runs NativeAdSection and
 * any other mode runs NativeAdBanner, and both get the captured view model, activity and modifier
 * plus the stored mask with bit 0 set.
 */
package com.welroto.image.to.pdf.presentaion.component

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

class MediaContentLambda(
    val mediaViewModel: ImageViewModel,
    val activity: ComponentActivity,
    val modifier: Modifier,
    val changed: Int,
    val mode: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 selects NativeAdSection; 1, 2 and -1 all fall to the else branch.
        when (mode) {
            0 -> {
                val activity = this.activity
                val updatedChanged = androidx.compose.runtime.c_2.b0(this.changed or 1)
                NativeAdSection(mediaViewModel, activity, modifier, composer, updatedChanged)
            }
            else -> {
                val activity = this.activity
                val updatedChanged = androidx.compose.runtime.c_2.b0(this.changed or 1)
                NativeAdBanner(mediaViewModel, activity, modifier, composer, updatedChanged)
            }
        }
    }
}
