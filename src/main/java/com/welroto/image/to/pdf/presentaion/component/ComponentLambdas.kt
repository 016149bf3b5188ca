package com.welroto.image.to.pdf.presentaion.component

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

object ComponentLambdas {
    /**
     * The Int argument is ignored, so this always shows the same fixed text.
     */
    val placeholder: (Composer, Int) -> Unit = { composer, _ -> composer.compose { Text("Password") } }
}

/** The compiled-form call of showVideoView, with the composer and flags it hands over. */
@JvmName("showVideoViewCompiled")
fun showVideoView(videoViewModel: ImageViewModel, modifier: Modifier, composer: Composer, flags: Int) =
    composer.compose(flags) { showVideoView(videoViewModel, modifier) }

/** The compiled-form call of showBannerAd, with the composer and flags it hands over. */
@JvmName("showBannerAdCompiled")
fun showBannerAd(mediaViewModel: ImageViewModel, modifier: Modifier, composer: Composer, flags: Int) =
    composer.compose(flags) { showBannerAd(mediaViewModel, modifier) }

/** The compiled-form name of showHisavanaNativeAd. */
fun NativeAdSection(mediaViewModel: ImageViewModel, activity: ComponentActivity, modifier: Modifier, composer: Composer, flags: Int) =
    composer.compose(flags) { showHisavanaNativeAd(mediaViewModel, activity, modifier) }

/** The compiled-form name of showGoogleNativeAd. */
fun NativeAdBanner(mediaViewModel: ImageViewModel, activity: ComponentActivity, modifier: Modifier, composer: Composer, flags: Int) =
    composer.compose(flags) { showGoogleNativeAd(mediaViewModel, activity, modifier) }

/** The share flow's picked-PDF callback (PdfLambda kind 1) under the name the activity content uses. */
typealias UriCallback = PdfLambda
