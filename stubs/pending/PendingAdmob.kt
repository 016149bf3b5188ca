// Temporary stand-ins (issue 3) for app files not yet in the build; each goes when its issue builds the real one.
package com.welroto.image.to.pdf.admob

import com.google.android.gms.internal.ads.qa

/** admob/NativeAdsUtils.kt (issue 6): the state that ImageViewModel and the ad callbacks reset. */
object NativeAdsUtils {
    var interstitialAd: I2.a_2? = null
    var adLoader: qa? = null
    var interstitialRetryCount = 0
    var adCounter = 0
    var interstitialShown = false
    var isInterstitialLoaded = false

    /** With no ad switch set, the real showAd runs onClose at once. */
    fun showAd(activity: android.app.Activity, bannerViewModel: com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel, onClose: () -> Unit) = onClose()

    fun loadInterstitialAd(context: android.app.Activity) {}
}
