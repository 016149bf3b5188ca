// Temporary stand-ins (issue 3) for app files not yet in the build; each goes when its issue builds the real one.
package com.welroto.image.to.pdf.admob

import com.google.android.gms.ads.AdView

/** admob/NativeAdsUtils.kt (issue 6): the state ImageViewModel.releaseAds resets. */
object NativeAdsUtils {
    var interstitialAd: Any? = null
    var adLoader: AdView? = null
    var interstitialRetryCount = 0
    var interstitialShown = false
    var isInterstitialLoaded = false

    /** With no ad switch set, the real showAd runs onClose at once. */
    fun showAd(activity: android.app.Activity, bannerViewModel: com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel, onClose: () -> Unit) = onClose()
}
