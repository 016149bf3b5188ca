// Stand-in for a Google Mobile Ads native ad under a machine-shortened name (ad service, not served): the NativeAd that a native request delivers.
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.nativead.NativeAd

open class qa @JvmOverloads constructor(
    headline: String? = null,
    body: String? = null,
    callToAction: String? = null,
    icon: NativeAd.Image? = null,
) : NativeAd(headline, body, callToAction, icon) {
    /** Destroys the ad. */
    open fun h() = destroy()
}
