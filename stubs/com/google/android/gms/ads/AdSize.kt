// Stand-in for Google Mobile Ads' AdSize (not served): a width and height in dp.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    /**
     * Always 50 dp high here, unlike Google Mobile Ads, which picks the height from the width and
     * the device.
     */
    companion object {
        /** An anchored banner of the given width, 50 dp high. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}
