/*
 * Handles the result of one material download in one of two ways, picked by mode. With mode 0,
 * four of the extra values are shared Ref.BooleanRef flags and fifth is an AdCallback; this
 * download marks itself done and reports once the flags of the others are set. With any other
 * mode, a success updates the cached ad's file path and posts an AdTask, and either outcome
 * continues the chain through DefaultMaterialManager.downloadNext. The constructor values are
 * untyped, so types that do not match the mode fail with ClassCastException.
 */
package com.cloud.hisavana.sdk.common.util

import callback.AdLoadCallback
import com.cloud.hisavana.sdk.AdSdkLogger
import com.cloud.hisavana.sdk.AdTask
import com.cloud.hisavana.sdk.DefaultMaterialManager
import com.cloud.hisavana.sdk.NativeAdHolder
import com.cloud.hisavana.sdk.common.bean.AdImage
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import support.TaskExecutor
import app.runtime.TypedHolder
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class MaterialDownloadCallback(
    private val url: String,
    private val first: Serializable,
    private val second: Serializable,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val mode: Int,
) : AdLoadCallback(8) {

    override fun onRequestSuccess(
        i: Int,
        adImage: AdImage?
    ) {
        when (mode) {
            0 -> {
                AdSdkLogger.getInstance().print("VastMaterialDownloadUtil","onRequestSuccess $i")
                (first as Ref.BooleanRef).element = true
                (fourth as Ref.BooleanRef).element = true
                // first and fourth were just set, so success is reported only when third and
                // second are also true; otherwise a later callback sharing these flags reports.
                if ((third as Ref.BooleanRef).element && (second as Ref.BooleanRef).element && first.element) {
                    (fifth as AdCallback?)?.onSuccess()
                }
            }
            else -> {
                // With a null adImage nothing is logged or updated, and downloadNext is not
                // called.
                if (adImage != null) {
                    AdSdkLogger.getInstance().log(
                        3, "DefaultMaterialManager",
                        "request success，main url is $url, filepath ----》${adImage.filePath}"
                    )
                    val ad = fifth as AdsDTO
                    val adCreativeId = ad.adCreativeId
                    val codeSeatId = ad.codeSeatId
                    val filePath = adImage.filePath
                    // Only the first ad with a matching creative id in this code seat's list gets
                    // the local path; a missing list or no match leaves the cache as it is.
                    val dtoList = NativeAdHolder.defaultAdMap[codeSeatId]
                    if (dtoList != null) {
                        val list = dtoList.filter { it.adCreativeId == adCreativeId }
                        if (list.isNotEmpty()) {
                            list.first().filePath = filePath
                        }
                    }
                    TaskExecutor.post(
                        AdTask(
                            filePath,
                            5,
                            adCreativeId,
                            codeSeatId
                        )
                    )
                    // continue with the next material
                    DefaultMaterialManager.downloadNext(
                        second as String,
                        (third as TypedHolder).first as TypedHolder?,
                        first as AtomicInteger,
                        fourth as (() -> Unit)
                    )
                }
            }
        }
    }

    override fun onRequestError(errorCode: TaErrorCode?) {
        when (mode) {
            0 -> {
                AdSdkLogger.getInstance()
                    .print("VastMaterialDownloadUtil", "onRequestError $errorCode ${errorCode?.errorCode} ${errorCode?.errorMessage} url $url)")
                (first as Ref.BooleanRef).element = true
                // On error only first is marked done; the result then depends on fourth, which the
                // mode 0 success path sets, giving onSuccess or MAIN_VIDEO_DOWNLOAD_FAIL_ERROR.
                if ((third as Ref.BooleanRef).element && (second as Ref.BooleanRef).element) {
                    if ((fourth as Ref.BooleanRef).element) {
                        (fifth as AdCallback?)?.onSuccess()
                    } else {
                        (fifth as AdCallback?)?.onError(TaErrorCode.MAIN_VIDEO_DOWNLOAD_FAIL_ERROR)
                    }
                }
            }
            else -> {
                AdSdkLogger.getInstance()
                    .log(3, "DefaultMaterialManager", "request error，URL---》$url")
                (first as AtomicInteger).getAndIncrement()
                DefaultMaterialManager.downloadNext(
                    second as String,
                    (third as TypedHolder).first as TypedHolder?,
                    first,
                    fourth as (() -> Unit)
                )
            }
        }

    }
}
