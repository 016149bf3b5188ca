// Stand-in for Google Mobile Ads' NativeAdView (not served): a view group that knows its asset views and its ad.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var iconView: View? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    private var ad: NativeAd? = null

    fun setNativeAd(ad: NativeAd) {
        // Only stores the ad; the real view also tracks clicks and impressions.
        this.ad = ad
    }
}
