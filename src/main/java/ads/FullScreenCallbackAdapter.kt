/*
 * Translates full-screen ad callbacks from FullScreenCallbackBase into calls on one of several
 * targets chosen by mKind. Kinds 0 to 3 cast mHolder to a holder type and forward each event to
 * its listener, mapping dismissed to onAdClosed and showed to onAdOpened. Kind 4 acts only on
 * dismissed and showed, going through the b field of the mp object. Kind 5 resets the shared
 * interstitial state in NativeAdsUtils and then invokes a CloseCallbackWrapper. The pair (mHolder,
 * mKind) is fixed at construction and decides every branch, so each constructor call must pair a
 * holder with the kind matching its type.
 */
package ads

import adlogging.AdLog
import adunits.FullScreenListenerHolder
import adunits.InterstitialLoadHolder
import android.os.RemoteException
import android.util.Log
import app.utils.AdShowError
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.common.internal.r
import com.google.android.gms.internal.ads.D9
import com.google.android.gms.internal.ads.mp
import com.welroto.image.to.pdf.admob.CloseCallbackWrapper
import com.welroto.image.to.pdf.admob.NativeAdsUtils
import fullscreen.FullScreenCallbackBase
import mediation.MediationListener

class FullScreenCallbackAdapter : FullScreenCallbackBase {

    /**
     * Typed as Any, and each callback casts it according to mKind, so a mismatched pair fails with
     * ClassCastException only when an event arrives.
     */
    val mHolder: Any
    // 0: BannerAdHolder, 1: InterstitialAdHolder, 2: InterstitialLoadHolder,
    // 3: FullScreenListenerHolder, 4: mediation listener, 5: CloseCallbackWrapper
    val mKind: Int

    /**
     * Always produces kind 4 and stores only the listener, which the kind-4 branches later cast to
     * mp.
     */
    constructor(adapter: AbstractAdViewAdapter, listener: MediationListener) {
        mHolder = listener
        mKind = 4
    }

    constructor(holder: Any, kind: Int) {
        mHolder = holder
        mKind = kind
    }

    /**
     * Click events reach only kinds 0 to 3; kinds 4, 5 and any other value ignore them.
     */
    override fun onAdClicked() {
        when (mKind) {
            0 -> {
                val holder = mHolder as BannerAdHolder
                val listener = holder.listener
                listener.onAdClicked()
            }
            1 -> {
                val holder = mHolder as InterstitialAdHolder
                val listener = holder.listener
                listener.onAdClicked()
            }
            2 -> {
                val holder = mHolder as InterstitialLoadHolder
                val listener = holder.listener
                listener.onAdClicked()
            }
            3 -> {
                val holder = mHolder as FullScreenListenerHolder
                val listener = holder.listener
                listener.onAdClicked()
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (mKind) {
            0 -> {
                val holder = mHolder as BannerAdHolder
                holder.listener.onAdClosed()
            }
            1 -> {
                val holder = mHolder as InterstitialAdHolder
                holder.listener.onAdClosed()
            }
            2 -> {
                val holder = mHolder as InterstitialLoadHolder
                holder.listener.onAdClosed()
            }
            3 -> {
                val holder = mHolder as FullScreenListenerHolder
                holder.listener.onAdClosed()
            }
            // Kind 4 calls r.e with a main-UI-thread message and logs, then calls zzf on b cast to
            // D9. A RemoteException from that call is logged rather than rethrown.
            4 -> {
                val listener = mHolder as mp
                r.e("#008 Must be called on the main UI thread.")
                AdLog.debug("Adapter called onAdClosed.")
                try {
                    (listener.b as D9).zzf()
                } catch (e: RemoteException) {
                    AdLog.error("#007 Could not call remote method.", e)
                }
            }
            else -> {
                Log.e("AdsDebug", "onAdDismissedFullScreenContent")
                NativeAdsUtils.interstitialAd = null
                NativeAdsUtils.isInterstitialLoaded = false
                NativeAdsUtils.interstitialShown = false
                NativeAdsUtils.interstitialRetryCount = 0
                val wrapper = mHolder as CloseCallbackWrapper
                wrapper.invoke()
            }
        }
    }

    /**
     * Kinds 0 to 3 hand the listener the error's code plus its toString text rather than a message
     * field. A null error throws NullPointerException at error!!.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdShowError?) {
        when (mKind) {
            0 -> {
                val holder = mHolder as BannerAdHolder
                val listener = holder.listener
                val code = error!!.code
                val msg = error.toString()
                listener.onAdFailedToShow(code, msg)
            }
            1 -> {
                val holder = mHolder as InterstitialAdHolder
                val listener = holder.listener
                val code = error!!.code
                val msg = error.toString()
                listener.onAdFailedToShow(code, msg)
            }
            2 -> {
                val holder = mHolder as InterstitialLoadHolder
                val listener = holder.listener
                val code = error!!.code
                val msg = error.toString()
                listener.onAdFailedToShow(code, msg)
            }
            3 -> {
                val holder = mHolder as FullScreenListenerHolder
                val listener = holder.listener
                val code = error!!.code
                val msg = error.toString()
                listener.onAdFailedToShow(code, msg)
            }
            // Unlike dismissal, only exactly kind 5 resets state on a show failure. Kind 4 and all
            // other unlisted values do nothing here.
            5 -> {
                Log.e("AdsDebug", "onAdFailedToShowFullScreenContent")
                NativeAdsUtils.interstitialAd = null
                NativeAdsUtils.isInterstitialLoaded = false
                NativeAdsUtils.interstitialShown = false
                NativeAdsUtils.interstitialRetryCount = 0
                val wrapper = mHolder as CloseCallbackWrapper
                wrapper.invoke()
            }
        }
    }

    /**
     * Impressions, like clicks, are forwarded only for kinds 0 to 3.
     */
    override fun onAdImpression() {
        when (mKind) {
            0 -> {
                val holder = mHolder as BannerAdHolder
                val listener = holder.listener
                listener.onAdImpression()
            }
            1 -> {
                val holder = mHolder as InterstitialAdHolder
                val listener = holder.listener
                listener.onAdImpression()
            }
            2 -> {
                val holder = mHolder as InterstitialLoadHolder
                val listener = holder.listener
                listener.onAdImpression()
            }
            3 -> {
                val holder = mHolder as FullScreenListenerHolder
                val listener = holder.listener
                listener.onAdImpression()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mKind) {
            0 -> {
                val holder = mHolder as BannerAdHolder
                holder.listener.onAdOpened()
            }
            1 -> {
                val holder = mHolder as InterstitialAdHolder
                holder.listener.onAdOpened()
            }
            2 -> {
                val holder = mHolder as InterstitialLoadHolder
                holder.listener.onAdOpened()
            }
            3 -> {
                val holder = mHolder as FullScreenListenerHolder
                holder.listener.onAdOpened()
            }
            // Mirrors the kind-4 dismissal branch but calls zzp instead, again logging rather than
            // rethrowing a RemoteException.
            4 -> {
                val listener = mHolder as mp
                r.e("#008 Must be called on the main UI thread.")
                AdLog.debug("Adapter called onAdOpened.")
                try {
                    (listener.b as D9).zzp()
                } catch (e: RemoteException) {
                    AdLog.error("#007 Could not call remote method.", e)
                }
            }
        }
    }

}
