/*
 * Loads ads for one code seat from three channels (an online ADX request, locally cached offline
 * ads and a stored default ad) and decides which result reaches the listener. loadAd hands off to
 * a task, loadAdInternal resets the per-load state, and loadWithConfig either starts the online
 * request with its timers or goes straight to the cache. Results come back through
 * onOnlineAdLoaded and onLoadError. In cross-level mode ads gather in adList until takeAdToFill
 * sees every channel settled; otherwise the first result goes to handleLoadedAds. adStatus stops a
 * second delivery, and destroy clears the state.
 */
package com.cloud.hisavana.sdk

import android.text.TextUtils
import bidding.BiddingNotifyTask
import callback.AdActionHandler
import com.cloud.hisavana.sdk.common.constant.Constants.CURRENCY
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.BidInfo
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO
import com.cloud.hisavana.sdk.manager.NetStateManager
import com.google.android.gms.internal.ads.Xc
import com.google.android.gms.internal.measurement.N1_2
import debug.AdDebugSwitch
import helper.LogHelper
import listener.AdListenerBase
import ads.listeners.BannerNativeAdListener
import report.AdsReportTask
import ads.report.MediaCallRequestTask
import request.AdxRequest
import task.BackgroundExecutor
import task.EventDispatcher
import task.TaskExecutor
import timer.IntSource
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

/**
 * Subclasses supply getAds, onLoadSuccess and onLoadFinished. codeSeatType is only the starting
 * value, because loadWithConfig replaces it with the type from a non-null config.
 */
abstract class BaseAd(@JvmField var codeSeatType: Int, @JvmField var codeSeatId: String?) {
    @JvmField
    var requestId: String? = null
    @JvmField
    var triggerId: String? = null
    @JvmField
    var triggerNetState = 0
    var codeSeatConfig: ConfigCodeSeatDTO? = null
    @JvmField
    var isBidding = false

    @Volatile
    var onlineRequestStatus = 0
    @JvmField
    val requestTimer = IntSource(11)
    @JvmField
    val fillTimer = IntSource(11)
    val sequenceCounter = AtomicInteger(1)
    @JvmField
    var adCount = 1
    /**
     * -1 means unset. Only a value of 0 or more is copied into a config that loadWithConfig builds
     * itself.
     */
    var fillTimeoutDuration = -1
    val autoPlayVideoAd = true

    @JvmField
    var adStatus = 0

    @JvmField
    var offlineAdEnable = false
    /**
     * Copied from the config's localOfflineAdCacheCount and sent in each imp bean.
     */
    var cacheAdCount = 0
    @JvmField
    var crossLevelComparison = false
    @JvmField
    var cacheLoadStatus = 0
    @JvmField
    var defaultLoadStatus = 0
    var isDefaultFallback = false
    /**
     * When true, the online request is skipped. A missing config is then built locally instead of
     * failing.
     */
    @JvmField
    var isBlocked = false
    /**
     * Read only by destroy. If it is false while adStatus is 1, destroy reports an empty result.
     */
    var hasDelivered = false

    @JvmField
    var cacheSource: String? = null

    @JvmField
    @Volatile
    var requestStartTime: Long = 0
    /**
     * Set by markFillTimedOut. It lets takeAdToFill stop waiting for a pending online request.
     */
    var fillTimeOut = false
    /**
     * Both task objects are reused, so every timer restart schedules the same instance for this
     * ad.
     */
    val requestTimeoutTask = AdLoadTask(this, 2)
    val fillTimeoutTask = AdLoadTask(this, 3)
    @JvmField
    val loadCallback: BannerNativeAdListener
    /**
     * Its listener holds the in-flight AdxRequest. A new load or destroy detaches it.
     */
    val adxRequest: AdResultDispatcher
    var defaultLoadEnabled = false
    @JvmField
    var sessionId: String? = null
    var biddingCallback: AdActionHandler? = null
    @JvmField
    var listener: AdListenerBase? = null
    /**
     * Holds ads collected in cross-level mode. It is cleared at the start of each load and on
     * destroy.
     */
    val adList = ArrayList<AdsDTO?>()

    init {
        // The offline manager is wired into the dispatcher so online results can reach the offline
        // side.
        val offlineAdManager = OfflineAdManager(this)
        loadCallback = BannerNativeAdListener(this)
        val dispatcher = AdResultDispatcher()
        dispatcher.codeSeatId = this.codeSeatId
        adxRequest = dispatcher
        adxRequest.adManager = offlineAdManager
    }

    /**
     * Resets all channel statuses and the collected list so a reused instance starts from a clean
     * state.
     */
    fun loadAdInternal() {
        fillTimeOut = false
        onlineRequestStatus = 0
        cacheLoadStatus = 0
        defaultLoadStatus = 0
        adList.clear()
        val manager: N1_2 = CodeSeatStore.manager
        val isConfigInit = manager.o()
        AdSdkLogger.getInstance().d(3, "ssp", "loadAdInternal isConfigInit $isConfigInit")
        // If manager.o() is true, the stored seat config from manager.i(codeSeatId) is used right
        // away. Otherwise a ConfigTask is queued in the background.
        if (isConfigInit) {
            loadWithConfig(manager.i(codeSeatId))
        } else {
            BackgroundExecutor.instance.execute(ConfigTask(this, 1))
        }
    }

    fun loadAd() {
        // Runs on TaskExecutor as an AdLoadTask with mode 0 instead of on the caller's thread.
        TaskExecutor.execute(AdLoadTask(this, 0))
    }

    open fun onTimeOut() {
        val biddingCallback = biddingCallback
        // Only a bidding callback is told about the timeout. A plain load gets nothing here.
        if (biddingCallback != null) {
            AdSdkLogger.getInstance()
                .d(3, "ssp", "onTimeOut")
            TaskExecutor.execute(ActionTask(biddingCallback, 4))
        }
    }

    /**
     * Returns true only when a default-ad fetch was posted. Callers use false to mean the default
     * channel will not deliver.
     */
    fun loadDefaultAd(): Boolean {
        if (!DefaultAdSwitch.enabled.get()) {
            AdSdkLogger.getInstance()
                .d(3, "BaseAd", "loadDefaultAd -----> 默认广告未开启")
            // Marking the channel finished keeps takeAdToFill from waiting forever on a default ad
            // that will never come.
            defaultLoadStatus = 2
            return false
        }
        // A fetch already started or an ad already delivered returns false and leaves the status
        // as it is.
        if (isLoadRequested() || defaultLoadStatus >= 1) {
            return false
        }

        if (AdDebugSwitch.isEnabled()) {
            TaskExecutor.log(
                2,
                com.google.firebase.b_2.t().getString(R.string.debug_starting_fetch_default_ad)
            )
        }
        // Set before the fetch is posted, so a second call during the fetch returns false.
        defaultLoadStatus = 1
        AdSdkLogger.getInstance()
            .d(3, "BaseAd", "start to load default ad")
        val callback = DefaultAdCallback(this, 1)
        AdSdkLogger.getInstance()
            .d(3, "DefaultDBManager", "take local default ad, code seat id is $codeSeatId")
        val fetchTask = DefaultAdLoader.FetchTask(
            codeSeatId, callback,
            codeSeatType, defaultLoadEnabled, adCount, triggerNetState
        )
        EventDispatcher.instance.post(DefaultAdTask(fetchTask))
        return true
    }

    fun loadWithConfig(seatConfig: ConfigCodeSeatDTO?) {
        var codeSeatConfig = seatConfig
        AdSdkLogger.getInstance()
            .d(3, "BaseAd", "current load -----> code seat id is :$codeSeatId")

        // The network state is read once per load and drives both the request payload and the
        // choice between the online and cache paths.
        triggerNetState =
            if (!NetStateManager.checkNetworkState())
                1
            else
                0

        this.codeSeatConfig = codeSeatConfig
        // A null config disables offline ads and keeps the existing seat type.
        offlineAdEnable = codeSeatConfig?.isOfflineAdEnable ?: false
        codeSeatType = if (codeSeatConfig == null) codeSeatType else codeSeatConfig.codeSeatType
        // Posted before any checks, so loads that later fail on a missing config or a show limit
        // are still reported.
        EventDispatcher.instance.post(
            MediaCallRequestTask(
                offlineAdEnable,
                codeSeatType,
                triggerId,
                codeSeatId,
                adCount,
                triggerNetState,
                0
            )
        )
        if (null == codeSeatConfig) {
            AdSdkLogger.getInstance().d(
                3,
                "ssp", "当前代码位不存在 ----->$codeSeatId"
            )
            // When manager.o() is true and the seat is not blocked, a missing config is an error.
            // Otherwise a local config is built with fixed offline settings and defaultConfig set
            // to true.
            if (CodeSeatStore.manager.o() && !isBlocked) {
                loadCallback?.onError(TaErrorCode.ERROR_AD_UNIT_CONFIG_IS_EMPTY)
                return
            } else {
                AdSdkLogger.getInstance().d(
                    3,
                    "ssp", "当前代码位不存在 -----> 构建默认云控发起广告请求"
                )
                codeSeatConfig = ConfigCodeSeatDTO()
                codeSeatConfig.codeSeatId = codeSeatId
                codeSeatConfig.setCodeSeatType(codeSeatType)
                codeSeatConfig.isOfflineAdEnable = offlineAdEnable
                if (fillTimeoutDuration >= 0) {
                    codeSeatConfig.fillTimeoutDuration = fillTimeoutDuration
                }
                codeSeatConfig.applicationId = AdDebugSwitch.applicationId
                codeSeatConfig.adSeatType = ""
                codeSeatConfig.offlineAdCacheCount = 5
                codeSeatConfig.offlineAdRequestCount = 2
                codeSeatConfig.offlineAdRequestTimeInterval = 30
                codeSeatConfig.offlineAdRequestTimeIntervalNoAd = 24
                codeSeatConfig.setAdShowCountLimit(-1)
                codeSeatConfig.carouselTime = 0
                codeSeatConfig.carouselCount = 1
                codeSeatConfig.showInterval = 0
                codeSeatConfig.setLastOfflineAdEnable(false)
                codeSeatConfig.defaultConfig = true
                this.codeSeatConfig = codeSeatConfig
            }
        }
        // This cannot be null here: it is either the passed config or the one just built.
        crossLevelComparison = this.codeSeatConfig!!.getCrosslevelComparison()
        AdSdkLogger.getInstance().d(
            3, "ssp",
            "crosslevelComparison is $crossLevelComparison"
        )
        // The local codeSeatConfig is non-null from this point for the same reason.
        cacheAdCount = codeSeatConfig.localOfflineAdCacheCount
        if (AdDebugSwitch.isEnabled()) {
            val debugInfo = String.format(
                com.google.firebase.b_2.t().getString(R.string.debug_current_code_seat_config),
                codeSeatConfig.isOfflineAdEnable, codeSeatConfig.getAdShowCountLimit(),
                codeSeatConfig.currentShowTimes, codeSeatConfig.carouselTime,
                codeSeatConfig.carouselCount
            )
            TaskExecutor.log(1, debugInfo)
            val providerManager = OfflineProviderManagerHolder.instance
            val seatId = codeSeatId
            val isOffline = triggerNetState == 1
            LogHelper.logConcat(
                "getAdByCodeSeatId ", seatId, AdSdkLogger.getInstance(), 3,
                "OfflineProviderManager"
            )
            // Only runs in debug mode, and only for a non-empty seat id.
            if (!TextUtils.isEmpty(seatId)) {
                BackgroundExecutor.instance.execute(
                    androidx.lifecycle.DispatchRunnable(providerManager, 1, seatId, isOffline)
                )
            }
        }

        // A limit of -1 turns the cap off. For example, a limit of 3 with currentShowTimes 3 fails
        // with ERROR_AD_IMPRESSION_LIMIT.
        if (codeSeatConfig.getAdShowCountLimit() > -1 && codeSeatConfig.currentShowTimes >= codeSeatConfig.getAdShowCountLimit()) {
            AdSdkLogger.getInstance().d(
                3,
                "ssp", "当前代码位展示次数达到上限 ----- 已展示次数=" + codeSeatConfig.currentShowTimes +
                        "  展示上限=" + codeSeatConfig.getAdShowCountLimit()
            )
            loadCallback?.onError(TaErrorCode.ERROR_AD_IMPRESSION_LIMIT)
            return
        }

        // Online path: taken when the network check passed and the seat is not blocked.
        if (triggerNetState != 1 && !isBlocked) {
            val adxRequest = this.adxRequest
            val impBeanRequest: AdxImpBean = buildImpBean()
            val config = this.codeSeatConfig
            // Nulling the previous request's handler before replacing it keeps a second load on
            // the same instance from leaving an old response attached.
            if (adxRequest.listener != null) {
                AdSdkLogger.getInstance().d(
                    3, "ssp_load", "Called AdxBannerView more than once. Auto reset request."
                )
                adxRequest.listener!!.handler = null
                adxRequest.listener = null
            }
            if (config != null) {
                AdSdkLogger.getInstance().d(
                    4, "OnlineAdFetch",
                    "current cloud is default cloud ---> " + config.getDefaultConfig()
                )
            }
            // The request keeps both the imp bean and the config, so the response handler can
            // match its answer to this load.
            adxRequest.requestType = impBeanRequest.adt
            val request = AdxRequest()
            request.handler = AdResponseHandler(adxRequest, impBeanRequest, config)
            request.bodyProvider = ImpBeanProvider(impBeanRequest, 1)
            request.config = ScheduleManager.instance.obtainConfig()
            request.impBean = impBeanRequest
            adxRequest.listener = request
            request.start()
            onlineRequestStatus = 1
            // Cancelling first means a countdown from an earlier load on this instance cannot fire
            // as well.
            requestTimer.cancel()
            requestTimer.task = requestTimeoutTask
            requestTimer.duration = 60000
            requestTimer.start()

            val fillTimeoutDuration = codeSeatConfig.getFillTimeoutDuration()
            AdSdkLogger.getInstance().d(
                3, "BaseAd",
                "fillTimeoutDuration is $fillTimeoutDuration"
            )
            // Only a positive fill timeout starts the fill timer.
            if ((fillTimeoutDuration > 0) && (fillTimeoutDuration >= 0)) {
                fillTimer.cancel()
                fillTimer.task = fillTimeoutTask
                fillTimer.duration = fillTimeoutDuration.toLong()
                fillTimer.start()
            }
            // A fill timeout of 0, or cross-level mode, starts the cache load at once, in parallel
            // with the online request.
            if (fillTimeoutDuration == 0 || crossLevelComparison) {
                loadCacheAd()
            }
        } else {
            AdSdkLogger.getInstance().d(
                3, "ssp",
                "judge load offline, isOfflineAdEnable " + codeSeatConfig.isOfflineAdEnable
            )
            // Offline or blocked path. The online channel is marked done because nothing was sent.
            // The error is reported only if both the cache and the default decline.
            requestTimer.cancel()
            requestTimer.task = requestTimeoutTask
            requestTimer.duration = 60000
            requestTimer.start()
            onlineRequestStatus = 2
            if (loadCacheAd()) {
                return
            }
            loadCallback?.onError(TaErrorCode.ERROR_NETWORK_NOT_CONNECTED)
        }
    }

    /**
     * Picks the report task from the first ad's source. A null or empty list counts as source 0.
     * Copying the list keeps later changes by the caller out of the posted task.
     */
    fun dispatchAds(
        ads: List<AdsDTO?>?,
        duration: Long,
        requestId: String?,
        requestFrom: Int
    ) {
        val source = if (ads.isNullOrEmpty() || ads[0] == null) 0 else ads[0]!!.source
        // Source 4 goes to a separate task. Every other source goes to AdsReportTask.
        if (source == 4) {
            val adsCopy = ArrayList<AdsDTO?>()
            if (ads != null) {
                adsCopy.addAll(ads)
            }
            val offlineAdTask = Xc(adsCopy, triggerId, codeSeatId, duration, 2)
            EventDispatcher.instance.post(offlineAdTask)
        } else {
            val adsCopy = ArrayList<AdsDTO?>()
            if (ads != null) {
                adsCopy.addAll(ads)
            }
            val adReportTask = AdsReportTask(
                adsCopy,
                triggerId, triggerNetState,
                requestId, requestFrom, duration,
                codeSeatId, offlineAdEnable, sessionId,
                codeSeatConfig?.localOfflineAdCacheCount ?: 0
            )
            EventDispatcher.instance.post(adReportTask)
        }
    }

    /**
     * True for any status from 2 to 8. Statuses 0 and 1 still allow loading and delivery.
     */
    fun isLoadRequested(): Boolean {
        if (adStatus == 7 || adStatus == 2 || adStatus == 3 || adStatus == 4 || adStatus == 5 || adStatus == 8 || adStatus == 6) {
            AdSdkLogger.getInstance().d(
                3,
                "ssp", "The loadAd call have delivered,current status is: $adStatus"
            )
            return true
        }
        return false
    }

    /**
     * Channel type 1 closes the online channel. In cross-level mode ads must be non-null, because
     * they are added with a non-null assertion.
     */
    fun onOnlineAdLoaded(channelType: Int, ads: List<AdsDTO?>?) {
        if (channelType == 1) {
            onlineRequestStatus = 2
        }
        if (crossLevelComparison) {
            adList.addAll(ads!!)
            takeAdToFill()
            return
        }
        handleLoadedAds(ads)
    }

    /**
     * Channel 4 ends the load at once with status 5. In cross-level mode the failure only triggers
     * another takeAdToFill check.
     */
    fun onLoadError(taErrorCode: TaErrorCode, channelType: Int) {
        if (channelType == 4) {
            adStatus = 5
            loadCallback.onError(taErrorCode)
            return
        }
        if (channelType == 1) {
            onlineRequestStatus = 2
        }
        if (crossLevelComparison) {
            takeAdToFill()
            return
        }

        if (isLoadRequested()) {
            return
        }

        if (channelType == 1) {
            onlineRequestStatus = 2
        }
        AdSdkLogger.getInstance()
            .d(
                3, "BaseAd", """current status is :onLineRequestStatus is ${
                    this.onlineRequestStatus
                },cacheLoadStatus is ${this.cacheLoadStatus} ,defaultLoadStatus is ${this.defaultLoadStatus}"""
            )
        // The error is reported only when no channel is still loading and both fallbacks decline.
        // For example, online fails with cache and default both at 2: loadCacheAd and
        // loadDefaultAd each return false, so the error is sent.
        if (this.onlineRequestStatus != 1 && this.cacheLoadStatus != 1 && this.defaultLoadStatus != 1 && !this.loadCacheAd() && !this.loadDefaultAd()) {
            this.loadCallback.onError(taErrorCode)
        }
    }

    /**
     * Builds a fresh imp bean from the current fields on each call. Game fields and extInfo are
     * always null, and supportEw is always false.
     */
    fun buildImpBean(): AdxImpBean {
        val impBean = AdxImpBean()
        impBean.adt = codeSeatType
        impBean.pmid = codeSeatId
        impBean.mAdCount = adCount
        impBean.requestId = requestId
        impBean.requestType = 1
        impBean.triggerId = triggerId
        impBean.gameName = null
        impBean.gameScene = null
        impBean.extInfo = null
        impBean.supportEw = false
        impBean.requestTs = System.currentTimeMillis()
        impBean.isAutoPlayVideoAd = autoPlayVideoAd
        impBean.offlineAdEnable = offlineAdEnable
        impBean.cacheAdCount = cacheAdCount
        impBean.mTriggerNetState = triggerNetState
        return impBean
    }

    /**
     * Delivers only when every channel has settled, or when the fill timeout fired and some ads
     * are in hand.
     */
    fun takeAdToFill() {
        AdSdkLogger.getInstance()
            .d(
                3, "BaseAd",
                "takeAdToFill status: isFillTimeOut is $fillTimeOut,cacheLoadStatus is $cacheLoadStatus ,defaultLoadStatus is $defaultLoadStatus, onLineRequestStatus is $onlineRequestStatus"
            )
        if (isLoadRequested()) {
            return
        }
        // 缓存广告或者默认广告未完成时返回
        if (cacheLoadStatus < 2 || defaultLoadStatus < 2) {
            return
        }
        // 在线广告还未返回的时候返回
        if (onlineRequestStatus == 1 && !fillTimeOut) {
            return
        }

        //在线广告超时,缓存广告加载出来之前返回
        if (fillTimeOut && adList.isEmpty() && onlineRequestStatus == 1) {
            return
        }

        if (adList.isEmpty()) {
            loadCallback.onError(TaErrorCode.ERROR_TAKE_AD_FAILED)
            return
        }

        if (adList.size != 0) {
            // Sorted with AdComparator(2) before the first adCount are picked.
            Collections.sort(adList, AdComparator(2))
        }
        val uniAdSet: MutableCollection<String?> = HashSet()
        val requestAdList = ArrayList<AdsDTO?>()
        // Keeps the first ad for each creative id, up to adCount. For example, with adCount 2 and
        // creative ids A, A, B, C, the result is A, B. With adCount 0 an empty list is passed on.
        if (adCount > 0) {
            for (adsDTO in adList) {
                if (uniAdSet.contains(adsDTO!!.adCreativeId)) continue
                uniAdSet.add(adsDTO.adCreativeId)
                requestAdList.add(adsDTO)
                if (requestAdList.size >= adCount) break
            }
        }
        handleLoadedAds(requestAdList)
    }

    abstract fun onLoadSuccess(ads: List<AdsDTO?>?)

    /**
     * Ends a load. After this call isLoadRequested is true, so any later channel result is
     * ignored.
     */
    fun handleLoadedAds(aAdsDTOList: List<AdsDTO?>?) {
        if (isLoadRequested()) {
            return
        }

        requestTimer.cancel()
        // Stops the fill timer and flags the timeout so no pending wait in takeAdToFill continues.
        markFillTimedOut()

        adStatus = if (this.isBidding) 2 else 4
        onLoadFinished(aAdsDTOList)

        if (this.isBidding) {
            // BID 请求
            val handler = biddingCallback
            // The bid comes from the first ad's first price, in USD, with triggerId as the bidding
            // token. Nothing is sent for an empty list.
            if (!aAdsDTOList.isNullOrEmpty() && handler != null) {
                val ad = aAdsDTOList[0]!!
                adStatus = 2
                val bid = BidInfo().apply {
                    price = ad.firstPrice
                    codeSeatId = this@BaseAd.codeSeatId
                    adCreativeId = ad.adCreativeId
                    biddingToken = this@BaseAd.triggerId
                    currency = CURRENCY.USD
                }
                TaskExecutor.execute(BiddingNotifyTask(handler, 10, bid, false))
            }
        } else {
            // 普通广告请求
            if (codeSeatType != 1 && codeSeatType != 6) {
                loadCallback.onAdLoaded()
            } else {
                val temp = RewardedAdNotifier.copyAds(aAdsDTOList)
                onPostProcess(temp)
                loadCallback.onAdsLoaded(temp)
            }
        }
        AdSdkLogger.getInstance()
            .d(3, "ssp", "code seat id is $codeSeatId:onAdLoaded")
        ScheduleManager.instance.setLevel(3)
    }

    abstract fun onLoadFinished(aAdsDTOList: List<AdsDTO?>?)

    open fun onPostProcess(aAdsDTOList: ArrayList<AdsDTO?>?) {}

    fun markFillTimedOut() {
        fillTimer.cancel()
        fillTimeOut = true
    }

    /**
     * Returns 1 when the first ad is offline, 0 when it is online, and -1 when there is no first
     * ad.
     */
    fun getAdSourceType(): Int {
        if (getAds() != null && !getAds()!!.isEmpty() && getAds()!![0] != null) {
            return if (getAds()!![0]!!.isOfflineAd) 1 else 0
        }
        return -1
    }

    abstract fun getAds(): List<AdsDTO?>?

    open fun onAdStart() {}

    open fun onAdShow() {}

    open fun onAdHide() {}

    open fun onAdClick() {}

    open fun onPrepare() {}

    /**
     * Works on a copy and drops null entries. Each remaining ad gets a new imp bean that keeps its
     * old request id, or an empty one if it had none, and is flagged as timed out when adStatus is
     * 7.
     */
    fun prepareAdsRequest(aAdsDTOList: ArrayList<AdsDTO?>): ArrayList<AdsDTO?> {
        val adsDTOList = ArrayList(aAdsDTOList)
        val iterator = adsDTOList.iterator()
        while (iterator.hasNext()) {
            val adsDTO = iterator.next()
            if (adsDTO == null) {
                iterator.remove()
                continue
            }

            adsDTO.triggerId = triggerId
            var oldReqId: String? = ""
            if (adsDTO.impBeanRequest != null) {
                oldReqId = adsDTO.impBeanRequest.requestId
            }
            val impBeanRequest = buildImpBean()
            impBeanRequest.isTimeOut = if (adStatus == 7) 1 else 0
            impBeanRequest.requestTs = System.currentTimeMillis()
            impBeanRequest.isAutoPlayVideoAd = autoPlayVideoAd
            impBeanRequest.requestId = oldReqId
            adsDTO.impBeanRequest = impBeanRequest
        }
        return adsDTOList
    }

    /**
     * Returns true when a cache load was started, or when the fallback to the default ad was
     * posted.
     */
    fun loadCacheAd(): Boolean {
        if (!crossLevelComparison) {
            // Outside cross-level mode the cache replaces the online wait, so the fill timer is no
            // longer needed.
            fillTimer.cancel()
        }
        if (isLoadRequested() || cacheLoadStatus > 0) {
            return false
        }

        val isNoConnected = triggerNetState == 1
        // A blocked seat, or no network with offline ads disabled, marks the cache finished and
        // falls through to the default ad.
        if (isBlocked || (isNoConnected && !offlineAdEnable)) {
            cacheLoadStatus = 2
            return loadDefaultAd()
        }
        cacheSource = ""
        if (AdDebugSwitch.isEnabled()) {
            TaskExecutor.log(
                2,
                com.google.firebase.b_2.t().getString(R.string.debug_starting_fetch_offline_ad)
            )
        }
        AdSdkLogger.getInstance().d(3, "BaseAd", "start to load cache ad")
        // Set before the background task is queued, so repeated calls return false.
        cacheLoadStatus = 1

        // AdLoadTask with mode 1 is passed to the offline loader along with the offline flag.
        BackgroundExecutor.instance.execute(
            OfflineAdLoadTask(
                OfflineProviderManagerHolder.instance,
                codeSeatId, adCount,
                AdLoadTask(this, 1),
                isNoConnected, null
            )
        )
        return true
    }

    /**
     * Detaches the online request, stops both timers and clears all channel state.
     */
    open fun destroy() {
        val adxRequest = this.adxRequest
        if (adxRequest.listener != null) {
            AdSdkLogger.getInstance().d(
                3, "ssp_load", "Called AdxBannerView more than once. Auto reset request."
            )
            adxRequest.listener!!.handler = null
            adxRequest.listener = null
        }
        AdSdkLogger.getInstance().d(3, "ssp_load", "adx ad destroy")
        requestTimer.cancel()
        fillTimer.cancel()
        fillTimeOut = false
        onlineRequestStatus = 0
        cacheLoadStatus = 0
        defaultLoadStatus = 0
        adList.clear()
        biddingCallback = null
        // A load still at status 1 that never delivered is reported with a null ad list and code
        // 4010 before the status moves to 8.
        if (!hasDelivered && adStatus == 1) {
            dispatchAds(
                null,
                System.currentTimeMillis() - requestStartTime, null,
                4010
            )
        }
        adStatus = 8
    }

    companion object {
        @JvmStatic
        fun cacheAd(bAd: BaseAd?, ad: AdsDTO?) {
            var ad = ad
            if (ad == null) {
                val ads = bAd!!.getAds()
                if (ads.isNullOrEmpty()) return
                ad = ads[0]
            }
            if (ad == null || ad.isOfflineAd) return

            BackgroundExecutor.instance.execute(
                OfflineAdTask(OfflineProviderManagerHolder.instance, ad, 0)
            )
        }

        @JvmStatic
        fun logFillSuccess(ad: BaseAd?) {
            if (AdDebugSwitch.isEnabled()) {
                val response = ad!!.getAds()
                if (!response.isNullOrEmpty() && response.size > 0) {
                    val msg = StringBuilder("fill_success:\n")
                    for (res in response) {
                        msg.append("ad_trigger_status:")
                            .append(ad.triggerNetState)
                            .append("，is_offline_ad：")
                            .append(res!!.isOfflineAd)
                            .append("，adCreativeId：")
                            .append(res.adCreativeId)
                            .append(", source:").append(res.source)
                            .append("\n")
                    }
                    TaskExecutor.log(3, msg.toString())
                }
            }
        }
    }
}
