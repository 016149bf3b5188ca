/*
 * Tracks one video download among several that share four Ref.BooleanRef flags. Each result sets
 * flagA, and a final AdCallback result is reported once the other flags show the group is done.
 * Both modes handle success the same way, and on error they differ only in the argument order
 * passed to DownloadStateHelper.notifyIfDone.
 */
package com.cloud.hisavana.sdk.common.util

import callback.AdLoadCallback
import com.cloud.hisavana.sdk.common.bean.AdImage
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import kotlin.jvm.internal.Ref

class VideoDownloadCallback(
    private val flagA: Ref.BooleanRef,
    private val flagB: Ref.BooleanRef,
    private val flagC: Ref.BooleanRef,
    private val flagD: Ref.BooleanRef,
    private val callback: AdCallback?,
    private val mode: Int,
) : AdLoadCallback(8) {

    override fun onRequestSuccess(
        i: Int,
        adImage: AdImage?
    ) {
        when (mode) {
            0 -> {
                flagA.element = true

                // A report happens only when flagC and flagB are already true, and flagD then
                // chooses onSuccess or MAIN_VIDEO_DOWNLOAD_FAIL_ERROR, so this download's own
                // success does not make the result a success.
                if (flagC.element && flagB.element) {
                    if (flagD.element) {
                        callback?.onSuccess()
                    } else {
                        callback?.onError(TaErrorCode.MAIN_VIDEO_DOWNLOAD_FAIL_ERROR)
                    }
                }
            }
            else -> {
                flagA.element = true

                if (flagC.element && flagB.element) {
                    if (flagD.element) {
                        callback?.onSuccess()
                    } else {
                        callback?.onError(TaErrorCode.MAIN_VIDEO_DOWNLOAD_FAIL_ERROR)
                    }
                }
            }
        }
    }

    override fun onRequestError(errorCode: TaErrorCode?) {
        when (mode) {
            0 -> {
                flagA.element = true
                // The arguments are flagB, true, flagC, flagD here and flagB, flagC, true, flagD
                // in the other mode, so the constant true moves from the second position to the
                // third.
                DownloadStateHelper.notifyIfDone(
                    flagB.element, true,
                    flagC.element, flagD.element,
                    callback
                )
            }
            else -> {
                flagA.element = true
                DownloadStateHelper.notifyIfDone(
                    flagB.element, flagC.element,
                    true, flagD.element,
                    callback
                )
            }
        }
    }

}
