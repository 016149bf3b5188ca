/*
 * Reward-format ad (BaseAd type 5) that registers a RewardObserver in ObserverRegistry when
 * constructed and removes it in destroyAndUnregister. For a bidding load it hands the ads to
 * onOnlineAdLoaded. Otherwise it wraps the first ad in an AdLoadState whose callback is an
 * OfflineAdManager, then starts a VAST load task or image downloads for that ad's material. Every
 * such state is kept in callbacks so clearCallbacks, run from onPrepare and on destroy, can detach
 * them. onLoadFinished stores the first ad, which getAds returns as a list of zero or one element.
 */
package com.cloud.hisavana.sdk

import android.text.TextUtils
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import com.cloud.hisavana.sdk.common.util.TaskExecutor
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import imageloader.ImageDownloader
import tasks.VastLoadTask
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

open class RewardedAd(codeSeatId: String) : BaseAd(5, codeSeatId) {

    val tag  = "Rewarded"
    /**
     * Grows by one state per non-bidding load until cleared; copy-on-write lets clearCallbacks
     * iterate a snapshot while a load adds.
     */
    private val callbacks = CopyOnWriteArrayList<AdLoadState>()

    /**
     * Written by onLoadFinished and read by getAds; volatile makes the latest write visible across
     * threads.
     */
    @Volatile
    var ad: AdsDTO? = null
    val observer = RewardObserver().also { it.owner = this@RewardedAd }
    init {
        // The counter is shared and atomic, so each instance gets a distinct id. The same id is
        // the registry key and is stored on the observer so destroyAndUnregister removes the
        // matching entry.
        val id = ObserverRegistry.idGenerator.incrementAndGet()
        if (AdSdkLogger.isDebug) {
            AdSdkLogger.getInstance().log(3, "Rewarded", a_2.j(id, "registerObserver "))
        }
        ObserverRegistry.observers.put(id, observer)
        observer.id = id
    }

    override fun onPrepare() {
        // Detaches states from any earlier load before a new one starts.
        clearCallbacks()
    }

    fun destroyAndUnregister() {
        clearCallbacks()
        super.destroy()
        observer?.let {
            val id = it.id
            if (AdSdkLogger.isDebug) {
                AdSdkLogger.getInstance().log(3, "Rewarded", a_2.j(id, "unregisterObserver "))
            }
            // A removal failure is logged at level 5 and swallowed so destroy finishes.
            try {
                ObserverRegistry.observers.remove(id)
            } catch (e: Exception) {
                AdSdkLogger.getInstance().log(5, "Rewarded", "Failed to unregister observer: " + e.message)
            }
        }
    }
    
    fun clearCallbacks() {
        // Each callback is nulled before the list is cleared, so a state still held by a running
        // load task no longer references its OfflineAdManager.
        for (cb in callbacks.filterNotNull()) {
            try {
                cb.callback = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        callbacks.clear()
    }

    override fun onLoadSuccess(ads: List<AdsDTO?>?) {
        // Null for a null or empty list; entries after the first are ignored.
        val firstAd = ads?.takeIf { it.isNotEmpty() }?.get(0)
        if (isBidding) {
            onOnlineAdLoaded(1, ads)
        } else {
            AdSdkLogger.getInstance().log(4, tag, "loadPlatformAd")
            val adManager = OfflineAdManager(this@RewardedAd, 6)
            val state = AdLoadState().apply {
                ad = firstAd
                callback = adManager
            }
            callbacks.add(state)
            // A null ad fails at once with ERROR_AD_DATA_IS_NULL, and its state still stays in
            // callbacks.
            if (firstAd == null) {
                state.fail(TaErrorCode.ERROR_AD_DATA_IS_NULL)
            } else if (!state.loading) {
                state.loading = true
                if (firstAd.isVastTypeAd()) {
                    TaskExecutor.execute(VastLoadTask(12, state, firstAd), firstAd)
                } else if (firstAd.nativeObject != null) {
                    if (!TextUtils.isEmpty(firstAd.adImgUrl)) {
                        // Counts pending downloads: 1 for the main image, raised to 2 below when a
                        // store image is also fetched.
                        state.imageCounter = AtomicInteger(1)
                        firstAd.ext?.let { ext ->
                            if (ext.storeFlag <= 0) {
                                AdSdkLogger.getInstance().log(3, tag, "Store flag is not valid, skipping download")
                            } else {
                                val url = ext.storeImageurl
                                // True for a null or empty URL; either one fails the state, yet
                                // the main image download below still starts.
                                if (url?.isEmpty() != false) {
                                    state.fail(TaErrorCode.ERROR_STORE_MATERIAL_TAKE_FAILED)
                                } else {
                                    state.imageCounter.incrementAndGet()
                                    ImageDownloader.downloadImage(ext.storeImageurl, firstAd, 6, false, ImageLoadHandler(4, state, firstAd))
                                }
                            }
                        }
                        ImageDownloader.downloadImage(firstAd.adImgUrl, firstAd, 2, false, ImageLoadHandler(4, state, firstAd))
                    } else {
                        // A native ad without an image URL fails with
                        // ERROR_AD_MATERIAL_TAKE_FAILED.
                        state.fail(TaErrorCode.ERROR_AD_MATERIAL_TAKE_FAILED)
                    }
                }
            }
        }
    }

    override fun onLoadFinished(ads: List<AdsDTO?>?) {
        // Keeps only the first ad and stores null for a null or empty list.
        this.ad = ads?.takeIf { it.isNotEmpty() }?.get(0)
    }

    override fun getAds(): List<AdsDTO> {
        val current = this.ad
        // Builds a new list on each call, so callers that change it do not touch the stored ad.
        return if (current != null) arrayListOf(current) else arrayListOf()
    }

    companion object {
        /** Destroys the ad and drops its observer. */
        @JvmStatic
        fun destroy(ad: RewardedAd) = ad.destroyAndUnregister()
    }
}
