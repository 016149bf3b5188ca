package com.welroto.image.to.pdf.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.welroto.image.to.pdf.utils.PdfUtils
import fullscreen.FullScreenCallbackBase

/**
 * Holds one App Open ad (id from pref "adm_open") while the AdMob switch "adm_status" is on, and
 * shows it over the activity that comes to the foreground.
 */
class AppOpenAdManager {
    var appOpenAd: AppOpenAd? = null
    var isLoadingAd = false
    var isShowingAd = false

    fun loadAd(context: Context) {
        val preferences = PdfUtils.getPreferences(context)
        // One ad at a time: no new request while one loads or one is held, and none with the
        // switch off.
        if (isLoadingAd || appOpenAd != null || !preferences.getBoolean("adm_status", false)) return
        isLoadingAd = true
        AppOpenAd.load(context, preferences.getString("adm_open", "").toString(), AdRequest.Builder().build(), AppOpenCallback(this))
    }

    /** Without a loaded ad this only requests one for the next time. */
    fun showAdIfAvailable(activity: Activity) {
        if (isShowingAd) return
        val ad = appOpenAd
        if (ad == null) {
            loadAd(activity)
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenCallbackBase() {
            override fun onAdDismissedFullScreenContent() {
                // Cleared first, or loadAd would return early on the ad just shown.
                appOpenAd = null
                isShowingAd = false
                loadAd(activity)
            }
        })
        // Set before show so a second foreground event during the show returns early.
        isShowingAd = true
        ad.show(activity)
    }
}
