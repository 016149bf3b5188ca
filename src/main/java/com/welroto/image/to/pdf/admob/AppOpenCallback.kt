package com.welroto.image.to.pdf.admob

import app.tasks.JsonTreeBase
import app.utils.AdLoadError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Load callback of the App Open ad: keeps the loaded ad in the manager.
 */
class AppOpenCallback(private val manager: AppOpenAdManager) : JsonTreeBase() {
    override fun loadSucceeded(element: Any) {
        manager.appOpenAd = element as AppOpenAd
        manager.isLoadingAd = false
    }

    override fun loadFailed(error: AdLoadError?) {
        // Only clears the loading flag, so the next foreground start can request again.
        manager.isLoadingAd = false
    }
}
