package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

class VideoOrBannerAdContent(
    val v: ImageViewModel,
    val padding: Modifier,
    val effContext: Int,
    val isPreviewLamda: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, i: Int) {
        // Selector 0 renders showVideoView and any other value renders showBannerAd. Both get
        // effContext with bit 0 forced on, passed through c_2.b0.
        when (isPreviewLamda) {
            0 -> {
                showVideoView(
                    v,
                    padding,
                    composer,
                    androidx.compose.runtime.c_2.b0(effContext or 1)
                )
            }
            else -> {
                showBannerAd(
                    v,
                    padding,
                    composer,
                    androidx.compose.runtime.c_2.b0(effContext or 1)
                )
            }
        }
    }
}
