package com.welroto.image.to.pdf.presentaion.component

import android.content.Context
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.welroto.image.to.pdf.admob.NativeAdsUtils

/**
 * Mode 0 is the factory step: it takes a Context and returns a new FrameLayout. Any other mode is
 * the update step: it takes the existing FrameLayout and returns Unit.
 */
class NativeAdViewLambda(private val nativeAd: NativeAd, private val activity: ComponentActivity, private val mode: Int) :
    Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        return when (mode) {
            // Factory: creates the container and fills it with the ad
            0 -> {
                val ctx = arg as Context
                val nativeAdView = FrameLayout(ctx)
                if (nativeAdView.childCount != 0) {
                    nativeAdView.removeAllViews()
                }
                NativeAdsUtils.populateNativeAd(nativeAd, activity, nativeAdView)
                nativeAdView
            }
            // Update: refills the existing container
            else -> {
                val nativeAdView = arg as FrameLayout
                // Clear the old views before repopulating so the ad is not stacked again on every
                // update.
                nativeAdView.removeAllViews()
                NativeAdsUtils.populateNativeAd(nativeAd, activity, nativeAdView)
                Unit
            }
        }
    }
}

/** Fills a Google native-ad view with the ad's own views (layout native_ad_view), as the update step does. */
fun com.google.android.gms.ads.nativead.NativeAdView.bindAdView(ad: NativeAd) {
    NativeAdViewLambda(ad, context as ComponentActivity, 1)(this)
}
