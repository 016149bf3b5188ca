// Stand-in for Google Mobile Ads' banner AdView (not served): an empty view that loads no ad.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    private var adUnitId: String? = null
    private var adSize: AdSize? = null

    fun setAdUnitId(id: String) { adUnitId = id }

    fun getAdUnitId() = adUnitId

    fun setAdSize(size: AdSize) { adSize = size }

    /**
     * Loads nothing; the real AdView requests and shows a banner.
     */
    fun loadAd(request: AdRequest) {}

    fun destroy() {}
}
