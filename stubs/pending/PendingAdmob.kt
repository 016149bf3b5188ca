// Temporary stand-ins (issue 3) for app files not yet in the build; each goes when its issue builds the real one.
package com.welroto.image.to.pdf.admob

import android.app.Activity
import com.google.android.gms.ads.AdView
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

/** admob/NativeAdsUtils.kt (issue 6): the state ImageViewModel.releaseAds resets. */
object NativeAdsUtils {
    var interstitialAd: Any? = null
    var adLoader: AdView? = null
    var interstitialRetryCount = 0
    var interstitialShown = false
    var isInterstitialLoaded = false

    /** No interstitial is loaded here, so the caller goes on at once. */
    fun showAd(activity: Activity, bannerViewModel: ImageViewModel, onClose: () -> Unit) = onClose()
}
