package com.welroto.image.to.pdf.admob

import com.google.android.gms.internal.ads.qa

/** The native ad on show; a new one replaces it. */
object AdCache {
    @JvmField
    var currentAd: qa? = null
}
