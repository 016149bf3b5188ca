/*
 * Entry activity: it reads the ad switches and ids from preferences, starts whichever ad loads are
 * switched on, and then sets the Compose content. Both ad paths report through listeners that
 * share imageViewModel.
 */
package com.welroto.image.to.pdf

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import ads.listeners.BannerNativeAdListener
import app.adview.AdView
import com.cloud.hisavana.sdk.NativeAdLoader
import com.welroto.image.to.pdf.presentaion.screen.MainActivityContent
import com.welroto.image.to.pdf.admob.NativeAdsUtils
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import com.welroto.image.to.pdf.utils.PdfUtils

class MainActivity : ComponentActivity() {

    /**
     * viewModels() scopes the view model to this activity, so the same instance survives
     * configuration changes.
     */
    val imageViewModel: ImageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The AdMob switch and the banner id come from the "MyPref" preferences.
        val preferences = PdfUtils.getPreferences(this)
        // Both switches default to false, so with no stored preferences no ad loading starts here.
        if (preferences.getBoolean("adm_status", false)) {
            NativeAdsUtils.initializeMobileAdsSdk(this, preferences.getString("adm_banner", ""), imageViewModel)
        }
        // The Hisavana switch and its native and banner ids too; each load reports to its BannerNativeAdListener kind.
        if (preferences.getBoolean("hi_status", false)) {
            // The native listener gets kind 1 and the banner listener below gets kind 0, which
            // lets one listener class tell the two loads apart.
            imageViewModel.nativeAdLoader = NativeAdLoader(preferences.getString("hi_native", "")).apply { listener = BannerNativeAdListener(imageViewModel, 1); loadAd() }
            AdView(this, preferences.getString("hi_banner", "")).apply { setListener(BannerNativeAdListener(imageViewModel, 0)) }.loadAd()
        }
        setContent { MainActivityContent(this) }
    }
}
