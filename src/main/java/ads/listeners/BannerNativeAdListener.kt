/*
 * Turns ad SDK callbacks into app or SDK actions, depending on kind. For kinds 0 and 1 it logs and
 * updates an ImageViewModel: the banner loaded flag, the native ad view and the chosen native ad
 * info. For kind 2 it first resolves the weakly held BaseAd and skips everything once that ad is
 * gone. Otherwise it updates the ad's show, hide, click and status state, reports fill results
 * through dispatchAds and tracking through AdEventLogger, and then queues the ad's own listener
 * callback on TaskExecutor. onAdLoaded and onLoadFailed send every kind other than 0 and 1 into
 * the BaseAd branch.
 */
package ads.listeners

import app.adview.AdView
import com.cloud.hisavana.sdk.AdMarker

import com.cloud.hisavana.sdk.AdImpressionTask
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import com.cloud.hisavana.sdk.common.util.AdUtils
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.BidInfo
import com.cloud.hisavana.sdk.AdListenerEventTask
import com.cloud.hisavana.sdk.NativeAdListenerEventTask
import com.cloud.hisavana.sdk.BaseAd
import com.cloud.hisavana.sdk.AdSdkLogger
import com.cloud.hisavana.sdk.AdConfigSync
import com.google.android.gms.internal.measurement.N1_2
import com.google.android.gms.measurement.internal.B0_2
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

import android.util.Log

import java.lang.ref.WeakReference
import java.util.ArrayList

import dispatch.BannerCloseTask
import dispatch.LoadFailureTask
import dispatch.NativeClickTask
import app.gateway.MultiHandler
import listener.AdListenerBase
import report.AdReportTask
import result.AdEventLogger
import app.result.LogWriter
import result.TaskExecutor

/**
 * One listener serving three roles picked by kind: 0 for a banner, 1 for native ads, 2 forwarding
 * to a BaseAd. A callback with no branch for the current kind does nothing.
 */
class BannerNativeAdListener : AdListenerBase {

    // 0: banner callbacks, 1: native callbacks, 2: forwards to an SDK ad held weakly
    val kind: Int
    /**
     * An ImageViewModel for kinds 0 and 1, and a WeakReference to a BaseAd for kind 2. Each branch
     * casts it accordingly.
     */
    val owner: Any

    /**
     * Stores kind and owner without checking that they match; since this constructor is private,
     * the two public constructors below are the only way to pair them.
     */
    private constructor(kind: Int, owner: Any) : super() {
        this.kind = kind
        this.owner = owner
    }

    companion object {

        /**
         * Returns the first entry of baseAd.getAds(), or null when that list is null or empty.
         */
        @JvmStatic
        fun firstAd(baseAd: BaseAd): AdsDTO? =
            if (baseAd.getAds() != null && baseAd.getAds()!!.size > 0) baseAd.getAds()!!.get(0) as AdsDTO else null
    }

    /**
     * Always kind 2, and the ad is held through a WeakReference so it stays collectable, which is
     * why every kind 2 branch checks get() for null before doing anything.
     */
    constructor(ad: BaseAd) : this(2, WeakReference(ad))

    /**
     * The caller picks the kind, but the ImageViewModel branches exist only for kinds 0 and 1.
     */
    constructor(viewModel: ImageViewModel, kind: Int) : this(kind, viewModel)

    /* ===== open / overridden methods ===== */

    override fun onAdClicked() {
        when (kind) {
            // Kind 0 only logs the click, and kind 1 ignores it.
            0 -> Log.d("jordan Banner", "Ad click callback")
            2 -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    // The ad is told about the click before the listener check, so onAdClick runs
                    // even when no listener is set.
                    baseAd.onAdClick()
                    val cb = baseAd.listener
                    if (cb != null) {
                        AdSdkLogger.getInstance().d(
                            3, "ssp",
                            "code seat id is ${baseAd.codeSeatId}: onAdClicked"
                        )
                        // The ad's callback is never invoked inline. Each kind 2 branch queues it
                        // on TaskExecutor, and only when baseAd.listener is set.
                        TaskExecutor.execute(
                            AdListenerEventTask(cb, 3)
                        )
                    }
                }
            }
        }
    }

    override fun onAdClosed() {
        when (kind) {
            2 -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    // Hiding the ad and tracking the close happen whether or not a listener is
                    // set; only the queued callback depends on one.
                    baseAd.onAdHide()
                    val adsDTO = firstAd(baseAd)
                    // firstAd returns null for a null or empty ad list, and that null is passed on
                    // to the tracked event as it is.
                    AdEventLogger.instance.track(B0_2(14, adsDTO, null))
                    val cb = baseAd.listener
                    if (cb != null) {
                        AdSdkLogger.getInstance().d(
                            3, "ssp",
                            "code seat id is ${baseAd.codeSeatId}: onAdClosed"
                        )
                        TaskExecutor.execute(
                            AdListenerEventTask(cb, 4)
                        )
                    }
                }
            }
        }
    }

    override fun onBannerClosed(bannerView: AdView?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null bannerView because the !! throws NullPointerException on
                // null, while the kind 2 branch accepts null.
                val view = bannerView!!
                Log.d("jordan Banner", "Ad close callback")
                // The banner starts loading again at once, and the view model is then marked not
                // loaded, so the flag reads false until a later onAdLoaded sets it to true.
                view.loadAd()
                val imageViewModel = owner as ImageViewModel
                imageViewModel.nativeAdView.value = null
                imageViewModel.setBannerLoaded(false)
            }
            2 -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    baseAd.onAdHide()
                    val adsDTO = firstAd(baseAd)
                    // With a null bannerView the close type is null, the same third value that
                    // onAdClosed and onNativeAdClosed track.
                    val closeType = bannerView?.getCloseTypeUsedForTrack()
                    AdEventLogger.instance.track(B0_2(14, adsDTO, closeType))
                    val cb = baseAd.listener
                    if (cb != null) {
                        AdSdkLogger.getInstance().d(
                            3, "ssp",
                            "code seat id is ${baseAd.codeSeatId}: banner onAdClosed"
                        )
                        // Banner closes reach the listener through BannerCloseTask, while plain
                        // closes in onAdClosed use AdListenerEventTask with 4.
                        TaskExecutor.execute(
                            BannerCloseTask(11, cb, bannerView)
                        )
                    }
                }
            }
        }
    }

    override fun onNativeAdClosed(taNativeInfo: TaNativeInfo?) {
        when (kind) {
            2 -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    // Follows onAdClosed step for step; only the queued task differs, and it
                    // carries taNativeInfo, which may be null.
                    baseAd.onAdHide()
                    val adsDTO = firstAd(baseAd)
                    AdEventLogger.instance.track(B0_2(14, adsDTO, null))
                    val cb = baseAd.listener
                    if (cb != null) {
                        AdSdkLogger.getInstance().d(
                            3, "ssp",
                            "code seat id is ${baseAd.codeSeatId}: native onAdClosed"
                        )
                        TaskExecutor.execute(
                            NativeAdListenerEventTask(cb, taNativeInfo, 1)
                        )
                    }
                }
            }
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                // A successful banner load is the only place in this listener that sets the banner
                // flag to true.
                Log.d("jordan Banner", "Ad request successful")
                (owner as ImageViewModel).setBannerLoaded(true)
            }
            1 -> {
                // Kind 1 only logs here; its native ad info is set in onAdsLoaded.
                Log.d("jordan native", "Ad request successful")
            }
            else -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    val cb = baseAd.listener
                    // Milliseconds elapsed since baseAd.requestStartTime. For example, a start 1500 ms
                    // earlier gives 1500, which is passed to dispatchAds and logged.
                    val fillTime = System.currentTimeMillis() - baseAd.requestStartTime
                    // On fill success the current ad list goes to dispatchAds with the elapsed
                    // time, a null third argument and 0 as the last, whereas onLoadFailed passes
                    // requestId and an error code in those places.
                    baseAd.dispatchAds(baseAd.getAds(), fillTime, null, 0)
                    AdSdkLogger.getInstance().d(
                        3, "BaseAd",
                        "code seat id is ${baseAd.codeSeatId}: fill success ,fill time is ------》$fillTime"
                    )
                    if (cb != null) {
                        TaskExecutor.execute(
                            AdListenerEventTask(cb, 2)
                        )
                    }
                    // BaseAd.logFillSuccess runs after the callback is queued, whether or not a callback exists.
                    BaseAd.logFillSuccess(baseAd)
                }
            }
        }
    }

    override fun onAdsLoaded(taNativeInfoList: ArrayList<*>?) {
        when (kind) {
            1 -> {
                val imageViewModel = owner as ImageViewModel
                // Stays null when the list is null or empty, when no entry is valid, or when
                // getNativeAd() keeps returning null, and that null is then written to
                // nativeAdInfo.
                var element: Any? = null
                if (taNativeInfoList != null) {
                    val iterator = taNativeInfoList.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        // Each entry must be a TaNativeInfo; any other type throws
                        // ClassCastException here, before the getNativeAd() check.
                        val taNativeInfo = next as TaNativeInfo
                        // getNativeAd() is read again for every entry, and while it returns null
                        // each entry is skipped, even a valid one.
                        val nativeAd = imageViewModel.getNativeAd()
                        if (nativeAd == null) continue
                        // The first entry for which AdUtils.isAdInvalid returns false is kept, and the scan
                        // stops.
                        if (!AdUtils.isAdInvalid(taNativeInfo.adItem)) {
                            element = next
                            break
                        }
                    }
                    element = element as TaNativeInfo?
                }
                // For example, a list of invalid, valid, valid stores the second entry, and an
                // all-invalid list stores null.
                imageViewModel.nativeAdInfo.value = element
                Log.d("jordan native", "Ad request successful")
            }
            2 -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    val cb = baseAd.listener
                    val fillTime = System.currentTimeMillis() - baseAd.requestStartTime
                    // Same fill steps as the BaseAd branch of onAdLoaded; only the callback
                    // differs, a MultiHandler that carries taNativeInfoList.
                    baseAd.dispatchAds(baseAd.getAds(), fillTime, null, 0)
                    AdSdkLogger.getInstance().d(
                        3, "BaseAd",
                        "code seat id is ${baseAd.codeSeatId}: fill success ,fill time is ------》$fillTime"
                    )
                    if (cb != null) {
                        TaskExecutor.execute(
                            MultiHandler(cb, 11, taNativeInfoList, false)
                        )
                    }
                    BaseAd.logFillSuccess(baseAd)
                }
            }
        }
    }

    override fun onAdShown() {
        when (kind) {
            0 -> Log.d("jordan Banner", "Ad show callback")
            2 -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    // Show order is cacheAd with a null item, then onAdShow, then the counter
                    // step; onNativeAdShown passes the shown item to cacheAd instead.
                    BaseAd.cacheAd(baseAd, null)
                    baseAd.onAdShow()
                    // Each show decrements sequenceCounter, and cacheAd and onAdShow run on every
                    // show. The callback fires only while adStatus is not 6 and a callback exists;
                    // adStatus becomes 6 once the counter reaches zero or below. With it at 2, the
                    // first show notifies, the second notifies and sets 6, and the third is silent.
                    val seqCounter = baseAd.sequenceCounter
                    seqCounter.decrementAndGet()
                    val cb = baseAd.listener
                    if (cb != null && baseAd.adStatus != 6) {
                        if (seqCounter.get() <= 0) {
                            baseAd.adStatus = 6
                        }
                        LogWriter.getInstance().d(3, "ssp", "onAdShow")
                        TaskExecutor.execute(
                            AdListenerEventTask(cb, 1)
                        )
                    }
                }
            }
        }
    }

    override fun onLoadError(taErrorCode: TaErrorCode?) {
        when (kind) {
            2 -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    val cb = baseAd.listener
                    if (cb != null) {
                        // A load error only queues the listener callback and does nothing without
                        // a listener; unlike onLoadFailed, it touches no timers, status or
                        // dispatchAds.
                        TaskExecutor.execute(
                            N1_2(cb, 10, taErrorCode, false)
                        )
                    }
                }
            }
        }
    }

    override fun onBiddingFailed(adError: TaErrorCode?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null adError because of the !!, and a failed bid clears the
                // banner flag just as a failed load or a timeout does.
                Log.d("jordan Banner", "Ad bidding failed: ${adError!!.getErrorMessage()}")
                (owner as ImageViewModel).setBannerLoaded(false)
            }
        }
    }

    override fun onBiddingSuccess(bidInfo: BidInfo?) {
        when (kind) {
            0 -> Log.d("jordan Banner", "Ad bidding successful")
        }
    }

    override fun onLoadFailed(adError: TaErrorCode?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 both dereference adError with !!, so a null error throws; only the
                // BaseAd branch accepts null.
                Log.d("jordan Banner", "Ad request failed: ${adError!!.getErrorMessage()}")
                (owner as ImageViewModel).setBannerLoaded(false)
            }
            1 -> Log.d("jordan native", "Ad request failed: ${adError!!.getErrorMessage()}")
            else -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    // Both timers are cancelled first, before onAdStart, dispatchAds and the
                    // status change.
                    baseAd.requestTimer.cancel()
                    baseAd.fillTimer.cancel()
                    val fillTime = System.currentTimeMillis() - baseAd.requestStartTime
                    baseAd.onAdStart()
                    // For example, an adError with code 4011 dispatches 4011, while a null adError
                    // dispatches -1 here but is read as 0 in the check further down.
                    baseAd.dispatchAds(
                        null, fillTime, baseAd.requestId,
                        if (adError != null) adError.errorCode else -1
                    )
                    val cb = baseAd.listener
                    // isBidding decides both the state stored in adStatus and which holder carries the failure to
                    // the callback.
                    if (baseAd.isBidding) {
                        baseAd.adStatus = 3
                    } else {
                        baseAd.adStatus = 5
                    }
                    if (cb != null) {
                        if (adError != null) {
                            // The fill error is logged only when adError is non-null, but the
                            // callback below is queued either way, possibly with a null error.
                            AdSdkLogger.getInstance().d(
                                3, "BaseAd",
                                "code seat id is ${baseAd.codeSeatId}: fill error ,adErrorCode: =${adError.errorCode}  adError：=${adError.errorMessage}"
                            )
                        }
                        // Bidding failures are queued as LoadFailureTask with 12, and all other
                        // failures with 11.
                        TaskExecutor.execute(
                            if (baseAd.isBidding) LoadFailureTask(
                                12,
                                cb, adError
                            ) else LoadFailureTask(11, cb, adError)
                        )
                    }
                    val errorCode = if (adError != null) adError.errorCode else 0
                    // Only error code 4011 calls AdConfigSync.sync(); a null error never does.
                    if (errorCode == 4011) {
                        AdSdkLogger.getInstance().d(
                            3, "ssp",
                            "code seat id is ${baseAd.codeSeatId}: fill error ,adErrorCode: =${errorCode} ----> send cloud config request"
                        )
                        AdConfigSync.sync()
                    }
                }
            }
        }
    }

    override fun onNativeAdClicked(taNativeInfo: TaNativeInfo?) {
        when (kind) {
            2 -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    // As in onAdClicked, onAdClick runs before the listener check and regardless
                    // of its result.
                    baseAd.onAdClick()
                    val cb = baseAd.listener
                    if (cb != null) {
                        AdSdkLogger.getInstance().d(
                            3, "ssp",
                            "code seat id is ${baseAd.codeSeatId}: onNativeAdClick"
                        )
                        TaskExecutor.execute(
                            NativeClickTask(cb, 11, taNativeInfo, false)
                        )
                    }
                }
            }
        }
    }

    override fun onNativeAdShown(taNativeInfo: TaNativeInfo?) {
        when (kind) {
            // Kind 1 only logs native shows.
            1 -> Log.d("jordan native", "Ad show")
            2 -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    // Unlike onAdShown, BaseAd.cacheAd is called here only when taNativeInfo is non-null.
                    if (taNativeInfo != null) {
                        BaseAd.cacheAd(baseAd, taNativeInfo.adItem)
                    }
                    baseAd.onAdShow()
                    // Same counter rule as onAdShown: the decrement always happens, and callbacks
                    // stop once adStatus is 6.
                    val seqCounter = baseAd.sequenceCounter
                    seqCounter.decrementAndGet()
                    val cb = baseAd.listener
                    if (cb != null && baseAd.adStatus != 6) {
                        if (seqCounter.get() <= 0) {
                            baseAd.adStatus = 6
                        }
                        LogWriter.getInstance().d(3, "ssp", "onNativeAdShow")
                        TaskExecutor.execute(
                            NativeAdListenerEventTask(cb, taNativeInfo, 0)
                        )
                    }
                }
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            2 -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    // The impression is reported with the first ad and 0 even when no listener is
                    // set; only the AdImpressionTask depends on one.
                    AdEventLogger.instance.track(
                        AdReportTask(
                            firstAd(baseAd), 0
                        )
                    )
                    val cb = baseAd.listener
                    if (cb != null) {
                        TaskExecutor.execute(
                            AdImpressionTask(cb, 2)
                        )
                    }
                }
            }
        }
    }

    override fun onTimeout() {
        when (kind) {
            0 -> {
                // A banner timeout clears the loaded flag, the same as a failed load.
                Log.d("jordan Banner", "Ad request timeout")
                (owner as ImageViewModel).setBannerLoaded(false)
            }
            2 -> {
                val baseAd = (owner as WeakReference<*>).get() as BaseAd?
                if (baseAd != null) {
                    // A timeout sets adStatus to 7 and reports no ads with code 4001, timed from
                    // baseAd.requestStartTime, before calling onTimeOut().
                    baseAd.adStatus = 7
                    baseAd.dispatchAds(
                        null,
                        System.currentTimeMillis() - baseAd.requestStartTime, null, 4001
                    )
                    baseAd.onTimeOut()
                }
            }
        }
    }
}
