/*
 * Runs the app's ad flow: it initializes the Google Mobile Ads SDK, requests a banner and a native
 * ad, loads and shows interstitials, and renders native ads into a container. Ad unit ids and
 * on/off flags are read from preferences, and preferences also decide whether showAd uses AdMob,
 * Unity, or no ad at all. Loaded ads and flags live in this singleton's shared mutable fields, so
 * loadInterstitialAd must have filled interstitialAd before showAd can display anything from
 * AdMob.
 */
package com.welroto.image.to.pdf.admob

import adlogging.AdLog
import android.app.Activity
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.google.android.gms.internal.ads.qa
import com.welroto.image.to.pdf.MainActivity
import com.welroto.image.to.pdf.databinding.NativeAdViewBinding
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import com.welroto.image.to.pdf.utils.PdfUtils.getPreferences
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.LoadCallbackAdapter
import ads.FullScreenCallbackAdapter
import app.utils.CommonUtils
import ads.listeners.UnityShowListener
import ads.AdListenerAdapter
import app.delivery.SwitchingAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

object NativeAdsUtils {

    var interstitialAd: InterstitialAd? = null
    /**
     * There is no backing field here: reads and writes go straight through to AdCache.currentAd.
     */
    var adLoader: qa?
        get() = AdCache.currentAd
        set(value) { AdCache.currentAd = value }
    private var interstitialShowCount = 0
    var interstitialRetryCount = 0
    var adCounter = 0

    var interstitialShown = false

    /**
     * isAdLoaded needs this flag and a non-null interstitialAd. Neither is set in this object.
     */
    var isInterstitialLoaded = false


    /**
     * Returns at once. The SDK is initialized on an IO coroutine, and the ad requests follow later
     * on the UI thread.
     */
    fun initializeMobileAdsSdk(
        applicationContext: MainActivity,
        bannerId: String?,
        viewModel: ImageViewModel
    ) {
        // Initialize the Google Mobile Ads SDK on a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            // The bannerId argument lands in the parameter named adsNativeId, which is then used
            // for the banner, not the native ad.
            initializeMobileAdsSdkCoroutine(
                applicationContext,  viewModel,bannerId
            )
        }
    }

    fun isAdLoaded(): Boolean {
        Log.d("tamsin", "isAdLoaded: "+isInterstitialLoaded +" "+interstitialAd)
        return isInterstitialLoaded && interstitialAd != null
    }

    private fun initializeMobileAdsSdkCoroutine(
        applicationContext: MainActivity,
        viewModel: ImageViewModel,
        adsNativeId: String?,
    ) {
        MobileAds.initialize(applicationContext)
        // Ads are requested on the main thread once the SDK is up: the banner with the id handed
        // in, the native ad with pref "adm_native"; the native ad goes to AdCache.
        applicationContext.runOnUiThread {
            // adsEnabled is set before either load is requested, so it is already true when the
            // banner and native ad are still loading.
            viewModel.adsEnabled.value = true
            viewModel.loadBanner(adsNativeId)
            AdLoader.Builder(applicationContext, getPreferences(applicationContext).getString("adm_native", "").toString())
                .forNativeAd(SwitchingAdapter(applicationContext, 0))
                .withAdListener(AdListenerAdapter(viewModel, 2))
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }



    /**
     * Requests a new interstitial only when none is ready. The load result goes to
     * LoadCallbackAdapter rather than to this method, and the default id is used when "adm_inter"
     * is unset.
     */
    fun loadInterstitialAd(context: Activity) {
        if(!isAdLoaded()) {
            val interstitialId = getPreferences(context).getString("adm_inter", "ca-app-pub-3940256099942544/1033173712")
            val adRequest = AdRequest.Builder()
            InterstitialAd.load(
                context,
                interstitialId.toString(),
                adRequest.build(),
                LoadCallbackAdapter(context, 2)
            )
        }

    }

    /**
     * onClose must run exactly once per path. It runs right away when no ad can be shown, and
     * otherwise it runs through the callbacks that wrap it.
     */
    fun showAd(
        activity: Activity,
        bannerViewModel: ImageViewModel,
        onClose: () -> Unit,
    ) {
        interstitialShowCount++
        if (interstitialShowCount < 1) {
            onClose.invoke()
            return
        }
        interstitialShowCount = 0
        val isAdLoaded = getPreferences(activity).getBoolean("adm_status", false)
        val isHybridLoaded = getPreferences(activity).getBoolean("hi_status",false)

        // "adm_status" is checked first, so when both flags are true, AdMob wins over the Unity
        // path.
        if (isAdLoaded) {
            val closeCallback = CloseCallbackWrapper(onClose, 0)

            if (isAdLoaded()) {
                interstitialShown = true
                interstitialAd!!.show(activity)
            } else {
                // A reload is requested only when the counter is exactly 2. Starting from 0, that
                // is the third miss, and later misses don't reload.
                if (interstitialRetryCount == 2) {
                    loadInterstitialAd(activity)
                }
                closeCallback.invoke()
                interstitialRetryCount++
            }
            // If an interstitial exists, it gets a FullScreenCallbackAdapter around the same
            // closeCallback, in both the shown and the missed branch.
            interstitialAd?.setFullScreenContentCallback(FullScreenCallbackAdapter(closeCallback, 5))
        } else if (isHybridLoaded) {
            val closeCallback = CloseCallbackWrapper(onClose, 1)
            // While unityLoading is true, further calls close straight away instead of starting a
            // second Unity show or load. It is set before the show or load begins.
            if (CommonUtils.unityLoading) {
                closeCallback.invoke()
            } else {
                CommonUtils.unityLoading = true
                if (bannerViewModel.interstitialLoaded.value) {
                    UnityAds.show(activity, CommonUtils.unityPlacementId, UnityShowListener(closeCallback, bannerViewModel))
                } else {
                    CommonUtils.loadRewardedAd(closeCallback, bannerViewModel)
                }
            }
        } else {
            onClose.invoke()
        }
    }

    /**
     * Builds a fresh view on every call and replaces whatever the container held before.
     */
    fun populateNativeAd(
        nativeAd: com.google.android.gms.ads.nativead.NativeAd,
        mainActivity: ComponentActivity,
        native: FrameLayout
    ) {
        val adViewBinding = NativeAdViewBinding.inflate(mainActivity.layoutInflater)
        val nativeAdView: com.google.android.gms.ads.nativead.NativeAdView = adViewBinding.root

        nativeAdView.iconView = adViewBinding.adAppIcon
        nativeAdView.headlineView = adViewBinding.adHeadline
        nativeAdView.bodyView = adViewBinding.adBody
        nativeAdView.callToActionView = adViewBinding.adCallToAction

        adViewBinding.adHeadline.text = nativeAd.c()

        // A missing icon uses GONE, which frees its layout space. A missing body or call-to-action
        // uses INVISIBLE, which keeps its space.
        if (nativeAd.d() == null) {
            adViewBinding.adAppIcon.visibility = View.GONE
        } else {
            adViewBinding.adAppIcon.setImageDrawable(nativeAd.d()?.c)
            adViewBinding.adAppIcon.visibility = View.VISIBLE
        }

        if (nativeAd.a() == null) {
            adViewBinding.adBody.visibility = View.INVISIBLE
        } else {
            adViewBinding.adBody.visibility = View.VISIBLE
            adViewBinding.adBody.text = nativeAd.a()
        }



        if (nativeAd.b() == null) {
            adViewBinding.adCallToAction.visibility = View.INVISIBLE
        } else {
            adViewBinding.adCallToAction.visibility = View.VISIBLE
            adViewBinding.adCallToAction.text = nativeAd.b()
        }

        // The native ad is bound to the view only after every asset view has been assigned.
        nativeAdView.setNativeAd(nativeAd)

        var vc = nativeAd.e()
        var mediaContent = vc?.b
        var contentDelegate = vc?.a
        // A RemoteException in this block is only logged, and the ad view is still attached below.
        if (vc != null) {
            try {
                if (contentDelegate!!.zzh() != null) {
                    mediaContent!!.y(contentDelegate!!.zzh())
                }
            } catch (e: RemoteException) {
                AdLog.error("Exception occurred while getting video controller", e)
            }

        }

        // Stays false if d() throws, and in that case no VideoCallbacks are attached.
        var hasVideoContent = false
        if (mediaContent != null) {
            try {
                hasVideoContent = vc!!.a.d()
            } catch (e: RemoteException) {
                AdLog.error("", e)
            }
            if (hasVideoContent) {
                mediaContent.x(VideoCallbacks())
            }
        }

        native.removeAllViews()
        native.addView(nativeAdView)
    }

}
