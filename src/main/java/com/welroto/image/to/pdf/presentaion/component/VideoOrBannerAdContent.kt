/*
 * Wraps a call to showVideoView or showBannerAd as a (Composer, Int) lambda, capturing the
 * ImageViewModel, the padding Modifier, the flags and the selector, so each invocation repeats the
 * same call. The Int that the runtime passes in is ignored.
 */
package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

class VideoOrBannerAdContent(
    val viewModel: ImageViewModel,
    val padding: Modifier,
    val changedFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, i: Int) {
        // Selector 0 renders showVideoView and any other value renders showBannerAd. Both get
        // changedFlags with bit 0 forced on, passed through c_2.b0.
        when (kind) {
            0 -> {
                showVideoView(
                    viewModel,
                    padding,
                    composer,
                    androidx.compose.runtime.c_2.b0(changedFlags or 1)
                )
            }
            else -> {
                showBannerAd(
                    viewModel,
                    padding,
                    composer,
                    androidx.compose.runtime.c_2.b0(changedFlags or 1)
                )
            }
        }
    }
}
