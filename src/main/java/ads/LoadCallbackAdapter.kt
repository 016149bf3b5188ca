/*
 * Handles the outcome of an interstitial load for three kinds of holder chosen by mKind. Kinds 0
 * and 1 notify the holder's listener, then attach the loaded InterstitialAd to the holder's view
 * holder, store it in the holder's ad container and fire the optional callback. For these kinds,
 * load errors go to the listener as a code and toString text. Any other kind treats mHolder as an
 * Activity and keeps the ad in the shared fields of NativeAdsUtils, reloading after a failure
 * while a failure counter stays below a limit.
 */
package ads

import adunits.InterstitialLoadHolder
import android.app.Activity
import android.util.Log
import app.tasks.JsonTreeBase
import app.utils.AdLoadError
import com.welroto.image.to.pdf.admob.NativeAdsUtils
import interstitial.InterstitialAd

class LoadCallbackAdapter : JsonTreeBase {

    val mHolder: Any
    // 0: BannerAdHolder, 1: InterstitialLoadHolder, any other value: Activity
    val mKind: Int

    constructor(holder: Any, kind: Int) {
        mHolder = holder
        mKind = kind
    }

    /**
     * element must be an InterstitialAd for every kind. The listener's onAdLoaded runs before the
     * ad is stored in holder.holder.ad, so during that call the ad cannot yet be read from there.
     */
    override fun loadSucceeded(element: Any) {
        when (mKind) {
            0 -> {
                val loadedAd = element as InterstitialAd
                val holder = mHolder as BannerAdHolder
                val listener = holder.listener
                listener.onAdLoaded()
                val bannerView = holder.viewHolder
                loadedAd.setContainer(bannerView)
                val adContainer = holder.holder
                adContainer.ad = loadedAd
                val cb = holder.callback
                cb?.onAdLoaded()
            }
            1 -> {
                val loadedAd = element as InterstitialAd
                val holder = mHolder as InterstitialLoadHolder
                val listener = holder.listener
                listener.onAdLoaded()
                val bannerView = holder.viewHolder
                loadedAd.setContainer(bannerView)
                val adContainer = holder.holder
                adContainer.ad = loadedAd
                val cb = holder.callback
                cb?.onAdLoaded()
            }
            else -> {
                val loadedAd = element as InterstitialAd
                NativeAdsUtils.interstitialAd = loadedAd
                NativeAdsUtils.isInterstitialLoaded = true
                Log.e("AdsDebug", "Ad Loaded Successfully")
                Log.d("AdsDebug", "onAdLoaded: is listener is null ")
            }
        }
    }

    override fun loadFailed(error: AdLoadError?) {
        when (mKind) {
            0 -> {
                val holder = mHolder as BannerAdHolder
                val listener = holder.listener
                // A null error throws NullPointerException here, and the same holds for kind 1.
                val code = error!!.code
                val msg = error.toString()
                listener.onAdFailedToLoad(code, msg)
            }
            1 -> {
                val holder = mHolder as InterstitialLoadHolder
                val listener = holder.listener
                val code = error!!.code
                val msg = error.toString()
                listener.onAdFailedToLoad(code, msg)
            }
            else -> {
                NativeAdsUtils.isInterstitialLoaded = false
                Log.e("AdsDebug", "onAdFailedToLoad")
                NativeAdsUtils.interstitialAd = null
                NativeAdsUtils.isInterstitialLoaded = false
                NativeAdsUtils.interstitialShown = false
                NativeAdsUtils.interstitialRetryCount = 0
                // adCounter grows on every failure, and loadSucceeded does not reset it. Starting
                // from 0, failures one and two reload from the Activity, and the third (counter 3)
                // stops retrying.
                NativeAdsUtils.adCounter++
                if (NativeAdsUtils.adCounter < 3) {
                    val activity = mHolder as Activity
                    NativeAdsUtils.loadInterstitialAd(activity)
                }
                Log.d("AdsDebug", "onAdFailedToLoad: $error")
            }
        }
    }

}
