/*
 * Routes ad lifecycle events from AdListenerBase to one of three targets picked by an integer kind
 * fixed at construction: a NativeAdHolder's listener, a BannerListenerHolder's listener, or an
 * ImageViewModel. Each override switches on kind and casts target to match, so a target of the
 * wrong type for its kind throws ClassCastException at the first event. For the two holder kinds,
 * each event passes one-to-one to the holder's listener. The ImageViewModel kind reacts only to
 * load success and failure, publishing or clearing the ad in the view model's interstitialAd, and
 * ignores close, open, impression and click.
 */
package ads

import adunits.BannerListenerHolder
import android.util.Log
import app.utils.AdListenerBase
import app.utils.AdLoadError
import com.welroto.image.to.pdf.admob.NativeAdsUtils
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

class AdListenerAdapter : AdListenerBase {

    /**
     * Held as Any, and only kind says what its real type is; the constructor does not check that
     * the two agree.
     */
    val target: Any
    // 0: NativeAdHolder, 1: BannerListenerHolder, any other value: ImageViewModel
    val kind: Int

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun adLoaded() {
        when (kind) {
            0 -> {
                val holder = target as NativeAdHolder
                holder.listener.onAdLoaded()
            }
            1 -> {
                val holder = target as BannerListenerHolder
                holder.listener.onAdLoaded()
            }
            else -> {
                val viewModel = target as ImageViewModel
                // For the view-model kind, the loaded ad is not taken from the callback but read
                // from NativeAdsUtils.adLoader, so that field must already hold the ad when this
                // event fires.
                val loadedAd = NativeAdsUtils.adLoader
                viewModel.interstitialAd.value = loadedAd
                Log.i("AdsDebug ", "native load")
            }
        }
    }

    override fun adClosed() {
        when (kind) {
            0 -> {
                val holder = target as NativeAdHolder
                holder.listener.onAdClosed()
            }
            1 -> {
                val holder = target as BannerListenerHolder
                holder.listener.onAdClosed()
            }
        }
    }

    /**
     * On failure, the holder kinds first detach the ad view from its parent, when both exist, so
     * the failed view is out of the layout before the listener runs. They then pass on the error's
     * code and message. A null error throws NullPointerException at error!! after the view has
     * already been removed.
     */
    override fun adFailedToLoad(error: AdLoadError?) {
        when (kind) {
            0 -> {
                val holder = target as NativeAdHolder
                val viewContainer = holder.container
                val parent = viewContainer.parentLayout
                if (parent != null) {
                    val banner = viewContainer.adView
                    if (banner != null) {
                        parent.removeView(banner)
                    }
                }
                val errorListener = holder.listener
                errorListener.onAdFailedToLoad(error!!.code, error.message)
            }
            1 -> {
                val holder = target as BannerListenerHolder
                val viewContainer = holder.viewHolder
                val parent = viewContainer.parentLayout
                if (parent != null) {
                    val banner = viewContainer.adView
                    if (banner != null) {
                        parent.removeView(banner)
                    }
                }
                val errorListener = holder.listener
                errorListener.onAdFailedToLoad(error!!.code, error.message)
            }
            else -> {
                val viewModel = target as ImageViewModel
                // Setting the value to null lets observers of interstitialAd see that no ad is
                // available after a failed load.
                viewModel.interstitialAd.value = null
                Log.i("AdsDebug ", "native failed")
            }
        }
    }

    override fun adOpened() {
        when (kind) {
            0 -> {
                val holder = target as NativeAdHolder
                holder.listener.onAdOpened()
            }
            1 -> {
                val holder = target as BannerListenerHolder
                holder.listener.onAdOpened()
            }
        }
    }

    override fun adImpression() {
        when (kind) {
            0 -> {
                val holder = target as NativeAdHolder
                holder.listener.onAdImpression()
            }
            1 -> {
                val holder = target as BannerListenerHolder
                holder.listener.onAdImpression()
            }
        }
    }

    override fun onAdClicked() {
        when (kind) {
            0 -> {
                val holder = target as NativeAdHolder
                holder.listener.onAdClicked()
            }
            1 -> {
                val holder = target as BannerListenerHolder
                holder.listener.onAdClicked()
            }
        }
    }

}
