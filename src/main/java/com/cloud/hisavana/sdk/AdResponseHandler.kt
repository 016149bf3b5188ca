/*
 * Takes the network response for one ad request and checks it: the response code, the data, the
 * placement id and the ad type. It then walks the ad list and removes null, expired,
 * inefficient-offline and install-filtered ads. Each ad it keeps is stamped with request-wide
 * fields. Ads that carry RTB markup are parsed as VAST XML and are either turned into video ads or
 * dropped. After the loop it updates and caches the seat config, reports install-filter events,
 * and posts the remaining ads or dispatches an error. Offline ads are always saved to the
 * database.
 */
package com.cloud.hisavana.sdk

import android.text.TextUtils
import android.util.Log
import appinfo.AppPackage
import com.cloud.hisavana.sdk.common.bean.PslinkInfo
import com.cloud.hisavana.sdk.common.bean.VastData
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import com.cloud.hisavana.sdk.common.util.AdHelper
import com.cloud.hisavana.sdk.common.util.AdUtils
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean
import com.cloud.hisavana.sdk.data.bean.response.AdResponseBody
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO
import com.cloud.hisavana.sdk.data.bean.response.NativeBean
import debug.AdDebugSwitch
import app.gateway.MultiHandler
import network.ResponseCallback
import observer.ResponseObserver
import ads.report.AdFilterEventTask
import provider.ConfigProvider
import support.EventDispatcher
import support.TaskExecutor
import tracking.ResponseReport
import java.io.ByteArrayInputStream
import java.io.StringReader
import java.util.ArrayList
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Node
import org.xml.sax.InputSource

/**
 * Bound to one request. The listener receives every result, impBean identifies the request in
 * results and events, and configCodeSeat, when present, supplies and stores the request version
 * and the offline cache count.
 */
internal class AdResponseHandler(
    private val listener: AdResultDispatcher,
    private val impBean: AdxImpBean,
    private val configCodeSeat: ConfigCodeSeatDTO?
) : ResponseCallback<AdResponseBody>(
    null
) {
    /**
     * Success needs a non-null response whose code is 0. Because of code!!, a non-null response
     * without a code throws here. Any other response ends in the error branch at the bottom.
     */
    override fun onResponse(
        responseCode: Int,
        response: AdResponseBody?
    ) {
        // The observer sees every response, including null and failed ones, before any check runs.
        ResponseObserver.onResponse(response)
        if (response != null && response.code!!.toInt() == 0) {
            if (AdDebugSwitch.isEnabled()) {
                AdSdkLogger.getInstance().log(
                    Log.DEBUG,
                    "ssp_load",
                    "start load ad... \n -1-> impBean = $impBean \n -2-> got data from net, response is : $response"
                )
            }
            val data = response.data
            // Missing data is reported as ERROR_AD_DATA_IS_NULL with no ad list, which is the same
            // error as an empty list.
            if (data == null) {
                AdSdkLogger.getInstance().log(Log.DEBUG, "ssp_load", "response.getData() is null")
                listener.dispatchResult(
                    TaErrorCode.ERROR_AD_DATA_IS_NULL,
                    impBean,
                    null
                )
                return
            }
            val trackingUrlBool = data.trackingUrlBool
            val adList: MutableList<AdsDTO?>? = data.ads
            if (adList != null && adList.isNotEmpty()) {
                // Set before the seat and type checks, so the listener holds the list even when a
                // mismatch error follows.
                listener.adList = adList
                val offlineAdCreativeList = mutableListOf<AdsDTO>()
                val codeSeatScales = data.scales
                // TextUtils.equals treats two nulls as equal, so a response without a seat id
                // matches a request without one. A mismatch dispatches the unfiltered list with
                // the error.
                if (!TextUtils.equals(data.codeSeatId, listener.codeSeatId)) {
                    AdSdkLogger.getInstance()
                        .log(Log.DEBUG, "ssp_load", "response pmid is diffrent with request's")
                    listener.dispatchResult(
                        TaErrorCode.ERROR_PLACEMENT_ID_MISMATCH,
                        impBean,
                        adList
                    )
                    return
                }
                // codeSeatType!! throws when the response omits the seat type.
                if (listener.requestType != data.codeSeatType!!.toInt()) {
                    AdSdkLogger.getInstance()
                        .log(Log.DEBUG, "ssp_load", "response adt is diffrent with request's")
                    listener.dispatchResult(
                        TaErrorCode.ERROR_AD_TYPE_MISMATCH,
                        impBean,
                        adList
                    )
                    return
                }
                // Saved before any filtering, so the A/B value is kept even when every ad is
                // filtered out later.
                AdxRequestHolder.saveAbTest(data.abTest)
                // The new version is one more than the cached one, for example 4 gives 5. Without
                // a config, or with a config whose version is null, it is 0.
                val adRequestVer = configCodeSeat?.adRequestVer?.plus(1) ?: 0
                // An explicit iterator lets ads be removed from adList while it is walked. adList
                // is the same list that is later posted and reported.
                val iterator = adList.iterator()
                val adSeatType = data.adSeatType
                val fullScreenFlag = data.fullScreenFlag
                // creativeIds and filterResults are parallel lists: index i of each describes the
                // same install-filtered ad, and both are sent together in AdFilterEventTask.
                val creativeIds = ArrayList<String>()
                val filterResults = ArrayList<Int>()
                val testResponse = data.testResponse
                // Each ad meets the checks in order: cache end, offline efficiency, install
                // filter. Once isFilterAd is set, the later checks are skipped and the ad is
                // removed at the end of the loop body.
                while (iterator.hasNext()) {
                    val ad = iterator.next()
                    var isFilterAd = false
                    if (ad == null) {
                        AdSdkLogger.getInstance()
                            .log(Log.DEBUG, "ssp_load", "filter:ad is null,remove from list")
                        iterator.remove()
                        continue
                    }
                    // The fill time is stamped before filtering, so ads that are dropped carry it
                    // too.
                    ad.fill_ts = System.currentTimeMillis()
                    if (AdUtils.isCacheAdEnd(ad)) {
                        AdSdkLogger.getInstance().log(
                            Log.DEBUG,
                            "ssp_load",
                            "filter:CacheAdExpiredUtil.isCacheAdEnd"
                        )
                        isFilterAd = true
                    }

                    if (!isFilterAd && !AdUtils.isOfflineAdEfficient(ad)) {
                        AdSdkLogger.getInstance().log(
                            Log.DEBUG,
                            "ssp_load",
                            "filter:CacheAdExpiredUtil.isOfflineAdEfficient is false"
                        )
                        isFilterAd = true
                        // An inefficient offline ad is still collected, with its file path
                        // resolved. It counts toward the cached offline total and is saved to the
                        // database even though it leaves adList.
                        if (ad.isOfflineAd) {
                            offlineAdCreativeList.add(ad)
                            if (!TextUtils.isEmpty(ad.offlineH5Url)) {
                                ad.filePath =
                                    AdHelper.getOfflineFilePath(ad.offlineH5Url)
                            }
                        }
                    }
                    if (!isFilterAd) {
                        val filterResult = AdHelper.getFilterResult(
                            ad.pullNewestLive,
                            ad.psPackageName, ad.packageName
                        )
                        // Only results 1 and 2 drop the ad. The if expression stores the same
                        // value that the filter returned.
                        if (filterResult == 1
                            || filterResult == 2
                        ) {
                            creativeIds.add(ad.adCreativeId)
                            filterResults.add(
                                if (filterResult == 1) {
                                    1
                                } else {
                                    2
                                }
                            )
                            AdSdkLogger.getInstance().log(
                                Log.DEBUG,
                                "ssp_load",
                                "filter:filterResult == Constants.FilterResult.NEW_BUT_EXIT || filterResult == Constants.FilterResult.PULL_BUT_NOT_EXIT"
                            )
                            isFilterAd = true
                        } else {
                            if (listener.requestType == 3
                                || listener.requestType == 2
                                || listener.requestType == 4
                            ) {
                                // these seat types use the interactive click mode
                                ad.setInteractiveAd()
                            }
                            // Request-wide response fields are copied onto each kept ad, so the ad
                            // carries them on its own once it is separated from the response.
                            ad.testResponse = testResponse
                            ad.abTest = data.abTest
                            ad.extInfo = data.extInfo
                            ad.impBeanRequest = impBean
                            ad.adSeatType = adSeatType
                            ad.auctionSecondPrice = ad.secondPrice
                            // One show id is created per ad and reused for both uuid and
                            // pslinkInfo.showId, so the two always match.
                            val adShowId = AdHelper.createShowId(ad, 0)
                            ad.uuid = adShowId
                            ad.fullScreenFlag = fullScreenFlag
                            ad.optimizeTracking = trackingUrlBool
                            ad.adRequestVer = adRequestVer
                            // Kept offline ads join the same list as inefficient ones, so the list
                            // size counts both kinds.
                            if (ad.isOfflineAd) {
                                offlineAdCreativeList.add(ad)
                                if (!TextUtils.isEmpty(ad.offlineH5Url)) {
                                    ad.filePath =
                                        AdHelper.getOfflineFilePath(ad.offlineH5Url)
                                }
                            }

                            // If parsing appInfo fails, the error is only logged and the ad stays.
                            // If the parser returns null, pslinkInfo is set to null.
                            try {
                                if (!TextUtils.isEmpty(ad.appInfo)) {
                                    val pslinkInfo =
                                        (com.google.firebase.b_2.p(PslinkInfo::class.java, ad.appInfo) as PslinkInfo?)
                                            ?.apply {
                                                gaid = ConfigProvider.getGaid()
                                                showId = adShowId
                                                appPackageName = AppPackage.getPackageName()
                                                offlineAd = ad.isOfflineAd
                                                showTrackingSecretKey =
                                                    ad.showTrackingSecretKey
                                            }
                                    ad.pslinkInfo = pslinkInfo
                                }
                                AdSdkLogger.getInstance()
                                    .log(Log.DEBUG, "ssp_load", "load ad pslink half")
                            } catch (e: Exception) {
                                androidx.lifecycle.OutlinedHelpers.logStackTrace(
                                    e,
                                    StringBuilder("load ad extAppInfo error ="),
                                    AdSdkLogger.getInstance(),
                                    "ssp_load"
                                )
                            }
                            ad.scales = codeSeatScales
                            val admString = ad.rtbAdm.orEmpty()
                            if (!TextUtils.isEmpty(ad.rtbAdm)) {
                                // parse the VAST markup carried in the adm; null when parsing fails
                                val vastData: VastData? = run {
                                    if (TextUtils.isEmpty(admString)) {
                                        return@run null
                                    }
                                    EventDispatcher.instance.submit(
                                        com.google.android.gms.measurement.internal.M0_2(ad, null, 1, "")
                                    )
                                    val factory = DocumentBuilderFactory.newInstance()
                                    val parsed = VastData()
                                    try {
                                        // Every & becomes &amp; so that raw ampersands in tracking
                                        // URLs do not break the XML parse, and backslashes are
                                        // removed. The result is encoded as UTF-8 bytes.
                                        val bytes = admString.replace("&", "&amp;").replace("\\", "")
                                            .replace("\\\"", "\"").toByteArray(Charsets.UTF_8)
                                        // The entity resolver returns empty input for any external
                                        // entity, so DOCTYPE references resolve to nothing instead
                                        // of being loaded.
                                        val documentElement = factory.newDocumentBuilder()
                                            .apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
                                            .parse(ByteArrayInputStream(bytes)).documentElement
                                        // A root other than VAST returns the unfilled VastData
                                        // instead of null, so the ad skips the parse-fail branch
                                        // and is judged by its mainAd.
                                        if (!TextUtils.equals("VAST", documentElement.tagName)) {
                                            return@run parsed
                                        }
                                        // CDATA markers are stripped from the version and &amp; is
                                        // turned back into &, undoing the escape applied before
                                        // parsing.
                                        parsed.version = documentElement.getAttribute("version")
                                            ?.replace("<![CDATA[", "")
                                            ?.replace("]]>", "")
                                            ?.replace("&amp;", "&")
                                        val childNodes = documentElement.childNodes
                                        val length = childNodes.length
                                        for (i in 0..length) {
                                            // Only element children named Ad are passed to
                                            // AdHelper.parseAdNode, which fills parsed. Null items
                                            // and other node types are skipped.
                                            val node = childNodes.item(i)
                                            if (node != null && node.nodeType == Node.ELEMENT_NODE) {
                                                val nodeName = node.nodeName ?: ""
                                                if (nodeName == "Ad") {
                                                    AdHelper.parseAdNode(parsed, node)
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        AdSdkLogger.getInstance()
                                            .logError("VastDomParseUtil", Log.getStackTraceString(e))
                                        return@run null
                                    }
                                    AdSdkLogger.getInstance()
                                        .log(Log.DEBUG, "VastDomParseUtil", "parseVast $parsed")
                                    parsed
                                }

                                // These branches remove the ad directly while isFilterAd stays
                                // false, so the removal at the end of the loop never hits the same
                                // element a second time.
                                if (vastData == null) {
                                    AdSdkLogger.getInstance()
                                        .logError("OnlineAdFetch", "vast parse fail")
                                    iterator.remove()
                                } else if (vastData.mainAd == null) {
                                    AdSdkLogger.getInstance()
                                        .logError("OnlineAdFetch", "mainAd is empty")
                                    iterator.remove()
                                    // The event carries the parsed VAST version, so a report for a
                                    // missing main video still says which VAST version was seen.
                                    EventDispatcher.instance.submit(
                                        com.google.android.gms.measurement.internal.M0_2(
                                            ad,
                                            TaErrorCode.NO_MAIN_VIDEO_DATA_ERROR,
                                            3,
                                            vastData.version
                                        )
                                    )
                                } else if (ad.materialType!!.toInt() == 3) {
                                    ad.isVastTypeAd = true
                                    ad.videoInfo = vastData

                                    // For DSP type 1, VAST impressions are appended to
                                    // showTrackingUrls and VAST click tracks to clickTrackingUrls.
                                    // Each list is created first if it is absent.
                                    if (ad.dspType!!.toInt() == 1) {
                                        val impressionList = ad.showTrackingUrls
                                            ?: run {
                                                val mutableList = ArrayList<String>()
                                                ad.showTrackingUrls = mutableList
                                                mutableList
                                            }
                                        vastData.impression?.let { impressionList.addAll(it) }

                                        var clickUrlList: List<String>? = ad.videoInfo?.vastClick?.clickTrack

                                        // A missing VAST click-track list becomes empty, so the
                                        // addAll below adds nothing.
                                        if (clickUrlList == null) {
                                            clickUrlList = ArrayList()
                                        }

                                        ad.clickTrackingUrls
                                            ?: ArrayList<String?>().also { ad.clickTrackingUrls = it }

                                        ad.clickTrackingUrls?.addAll(clickUrlList)

                                        val getClickUrl = ad.videoInfo?.vastClick?.videoClick.orEmpty()

                                        AdSdkLogger.getInstance().log(
                                            Log.DEBUG,
                                            "AdMediaUtil",
                                            "getClickUrl is ---> getClickUrl = $getClickUrl"
                                        )

                                        if (!TextUtils.isEmpty(getClickUrl)) {
                                            if (!getClickUrl.startsWith("https") && !getClickUrl.startsWith("http")) {
                                                //deeplink
                                                ad.deepLinkUrl = getClickUrl
                                            } else if (getClickUrl.contains("https://play.google.com/store/apps/") ||
                                                getClickUrl.contains("http://play.google.com/store/apps/")
                                            ) {
                                                //storelink
                                                ad.storeDeeplink
                                                    ?: ArrayList<String?>().also { ad.storeDeeplink = it }
                                                ad.storeDeeplink?.add(getClickUrl)
                                            } else {
                                                //普通clickurl
                                                ad.clickUrl = getClickUrl
                                            }
                                        }
                                    }
                                    (ad.nativeObject
                                        ?: NativeBean().also { ad.nativeObject = it }).also {
                                            if (!TextUtils.isEmpty(vastData.title)){
                                                it.title=NativeBean.TitleDTO(vastData.title)
                                            }
                                            if (!TextUtils.isEmpty(vastData.buttonTxt)){
                                                it.button=NativeBean.ButtonDTO(vastData.buttonTxt)
                                            }
                                            if (!TextUtils.isEmpty(vastData.description)){
                                                it.descript=NativeBean.DescriptDTO(vastData.description)
                                            }
                                            vastData.icon?.iconResource.let { url ->
                                                if (!TextUtils.isEmpty(url)){
                                                    it.logo=NativeBean.LogoDTO(url)
                                                }
                                            }
                                        }

                                    // The material size is taken from the VAST main video.
                                    vastData.mainAd?.let {
                                        ad.materialWith = it.width
                                        ad.materialHeight = it.height
                                    }

                                    // The raw markup is cleared once it has been turned into
                                    // videoInfo, so the ad keeps only the parsed result.
                                    ad.rtbAdm = null
                                } else {
                                    AdSdkLogger.getInstance().logError(
                                        "OnlineAdFetch",
                                        "ad is not video type,creativeId " + ad.adCreativeId
                                    )
                                    EventDispatcher.instance.submit(
                                        com.google.android.gms.measurement.internal.M0_2(
                                            ad,
                                            TaErrorCode.MATERIAL_TYPE_IS_NOT_VIDEO_ERROR,
                                            3,
                                            vastData.version
                                        )
                                    )
                                    iterator.remove()
                                }
                            }
                            // Set on every ad that passed the filters, including ones the VAST
                            // branches have just removed.
                            ad.source = 1
                        }
                    }

                    if (isFilterAd) {
                        iterator.remove()
                    }
                }
                // The offline count includes both efficient and inefficient offline ads. The
                // stored version becomes the base for the next response, for example 5 here gives
                // 6 next time. The config is saved even when every ad was filtered.
                configCodeSeat?.apply {
                    localOfflineAdCacheCount = offlineAdCreativeList.size
                    this.adRequestVer = adRequestVer
                    CodeSeatCacheStore.instance.save(this)
                }

                // Filter events are sent only when at least one ad was dropped by the install
                // filter.
                if (creativeIds.isNotEmpty()) {
                    EventDispatcher.instance.submit(
                        AdFilterEventTask(
                            impBean.requestId,
                            impBean.triggerId,
                            listener.codeSeatId,
                            creativeIds,
                            filterResults,
                            false,
                            1
                        )
                    )
                }
                // adList now holds only the surviving ads. Survivors are posted with code 12 and
                // reported along with the offline count. If none survive, ERROR_ADS_ARE_FILTERED
                // is dispatched without a list.
                if (adList.isNotEmpty()) {
                    AdSdkLogger.getInstance()
                        .log(Log.DEBUG, "ssp_load", "AD load success ---->onAdResponse")
                    TaskExecutor.post(
                        MultiHandler(
                            12,
                            listener,
                            adList
                        )
                    )
                    ResponseReport.send(adList, null, impBean, offlineAdCreativeList.size)
                    // In debug mode a toast shows how many ads survived filtering.
                    if (AdDebugSwitch.isEnabled()) {
                        TaskExecutor.showToast(
                            2, String.format(
                                com.google.firebase.b_2.t().getString(R.string.ta_filter_toast),
                                adList.size
                            )
                        )
                    }
                } else {
                    listener.dispatchResult(
                        TaErrorCode.ERROR_ADS_ARE_FILTERED,
                        impBean,
                        null
                    )
                }
                // Runs after both outcomes, so offline ads are stored even when nothing is
                // returned to the listener.
                DefaultDbManager.instance.saveOfflineAds(offlineAdCreativeList)
            } else {
                AdSdkLogger.getInstance()
                    .log(Log.DEBUG, "ssp_load", "ads list is empty")
                listener.dispatchResult(
                    TaErrorCode.ERROR_AD_DATA_IS_NULL,
                    impBean,
                    null
                )
            }
        } else {
            AdSdkLogger.getInstance().log(
                Log.DEBUG,
                "ssp_load",
                "业务错误 --> " + if (response != null) "error,response code is :" + response.code +
                        ",response msg is " + response.message + " ******" else " error, response is null"
            )
            // A failed response passes its own code and message through. A null response becomes
            // code -1.
            if (response != null) {
                listener.dispatchResult(
                    TaErrorCode(
                        response.code, response.message
                    ), impBean, null
                )
            } else {
                listener.dispatchResult(
                    TaErrorCode(-1, "response is null"),
                    impBean,
                    null
                )
            }
        }
    }

    /**
     * The error is dispatched even when it is null. Logging happens afterwards, and only for a
     * non-null error.
     */
    override fun onFailure(error: TaErrorCode?) {
        listener.dispatchResult(error, impBean, null)
        if (null != error) {
            AdSdkLogger.getInstance()
                .log(Log.DEBUG, "ssp_load", "load ad error adError=" + error.errorMessage)
        }
    }

}
