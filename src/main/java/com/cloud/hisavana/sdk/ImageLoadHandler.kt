/*
 * Sends the result of one download to the consumer chosen by an integer type code fixed at
 * construction. The code covers splash icons, banner images, video covers, interactive forms,
 * rewarded images and native template images. `target` and `data` hold the objects for each case
 * and are cast to match the type. `onImageDownloaded` handles success and `onError` handles
 * failure, while any unknown code forwards both outcomes to an `AdLoadCallback` held in `data`. An
 * interactive icon starts a second download that reports back under `LOAD_INTERACTIVE_FORM`.
 */
package com.cloud.hisavana.sdk

import android.text.TextUtils
import android.widget.ImageView

import com.cloud.hisavana.sdk.ad.template.TemplateRenderEnum
import com.cloud.hisavana.sdk.api.view.TemplateViewHolder
import com.cloud.hisavana.sdk.common.bean.AdImage
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo
import com.cloud.hisavana.sdk.common.bean.VastData
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import com.cloud.hisavana.sdk.common.util.TaskExecutor
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.ViewJson
import com.cloud.sdk.commonutil.widget.TranCircleImageView
import loader.AdLoadCallback
import report.BundleFactory

// Shared download callback; [type] selects how [target] and [data] are handled.
class ImageLoadHandler(
    val type: Int,
    val target: Any?,
    val data: Any?
) : AdLoadCallback(8) {

    /**
     * Takes `data` first and the view second, then reorders them, so the `ImageView` ends up in
     * `target`.
     */
    constructor(data: Any?, view: ImageView, type: Int) : this(type, view, data)

    override fun onImageDownloaded(index: Int, image: AdImage?) {
        when (type) {
            LOAD_INSTALL_ICON -> {
                if (image != null) {
                    // Each branch casts `target` and `data` to the types expected for its code, so
                    // a handler built with mismatched objects throws `ClassCastException`. A null
                    // image does nothing here and reaches no callback.
                    val ad = data as AdsDTO
                    if (ad.isInteractiveAd) {
                        BundleFactory.reportIconDownload(ad, 0)
                        // The icon report gets 0 on success, and `onError` sends 1. The form
                        // download receives this handler and the `LOAD_INTERACTIVE_FORM` code,
                        // while non-interactive ads tell the splash handler directly.
                        TaskExecutor.downloadInteractiveForm(ad, image.filePath, ImageDownloadListener(this, LOAD_INTERACTIVE_FORM))
                    } else {
                        SplashAdHandler.onIconLoaded(target as SplashAdHandler)
                    }
                }
            }
            LOAD_BANNER_IMG -> DownloadCounter.calculateDownloadCount(target as DownloadCounter, data as AdsDTO)
            DOWN_VIDEO_PIC -> {
                val vastData = data as VastData
                vastData.setVideoCached(true)
                (target as SspCallbackHandler).onVideoCached()
            }
            LOAD_INTERACTIVE_FORM -> {
                val viewJson = target as ViewJson
                // A missing image stores an empty path instead of keeping an older one. The
                // updated `ViewJson` is then passed through `E` and written back onto the ad.
                viewJson.formPath = if (image == null) "" else image.filePath
                (data as AdsDTO).viewJson = com.google.firebase.b_2.E(viewJson)
                AdSdkLogger.getInstance().log(3, "ssp", "download form url successfully & file path=" + viewJson.formPath)
            }
            LOAD_REWARD_IMG -> {
                val state = target as AdLoadState
                if (AdSdkLogger.isDebug) {
                    AdSdkLogger.getInstance().log(4, "Rewarded", "calcDownloadCount imageCounter " + state.imageCounter.get())
                }
                // The counter holds the number of outstanding images, and each success decrements
                // it. Only the call that brings it to zero or below marks success and notifies;
                // with a count of 3, the third success does this. Failures call `fail` without
                // touching the counter.
                if (state.imageCounter.decrementAndGet() <= 0) {
                    state.success()
                    RewardedAdNotifier.notifyImagesReady(data as AdsDTO)
                }
            }
            LOAD_IMAGE -> {
                val svc = data as TaNativeInfo
                if (svc.isMaterialStyleValid) {
                    TemplateRenderEnum.findStrategyByCode(svc.materialStyle)?.renderRadius((target as TemplateViewHolder).view)
                }
            }
            DOWN_LOAD_IMG -> {
                val svc = data as TaNativeInfo
                // When an icon exists, only its drawable is replaced; otherwise the whole image
                // becomes the main image. The styling below runs even when no drawable arrived.
                if (image != null && image.drawable != null) {
                    AdSdkLogger.getInstance().log(3, "TNativeView", "download Image Success.")
                    if (svc.iconImage != null) {
                        svc.iconImage.drawable = image.drawable
                    } else {
                        svc.image = image
                    }
                }
                if (svc.isMaterialStyleValid) {
                    val iv = target as ImageView
                    if (iv is TranCircleImageView) {
                        TemplateRenderEnum.findStrategyByCode(svc.materialStyle)?.scaleWidthOrTextSize(iv)
                        iv.setCircle(true)
                        // Style `"L91601"` gets 16, and every other valid style gets 4, before the
                        // value goes through `x`.
                        iv.setRadius(kotlin.reflect.w_2.x(if (TextUtils.equals(svc.materialStyle, "L91601")) 16.0f else 4.0f))
                    }
                }
            }
            else -> {
                // In this fallback, `data` is an optional outer callback. A null image becomes
                // error 3007; otherwise the image is attached to the target view before it is
                // forwarded.
                val callback = data as AdLoadCallback?
                if (image == null) {
                    callback?.onError(TaErrorCode(3007, "mediaBean == null."))
                } else {
                    image.attachView(target as ImageView)
                    callback?.onImageDownloaded(index, image)
                }
            }
        }
    }

    override fun onError(error: TaErrorCode) {
        when (type) {
            LOAD_INSTALL_ICON -> {
                AdSdkLogger.getInstance().log(3, "SplashLoadManager", "onRequestError " + error.errorMessage)
                val ad = data as AdsDTO
                if (ad.isInteractiveAd) {
                    BundleFactory.reportIconDownload(ad, 1)
                }
                (target as SplashAdHandler).onIconLoadFailed(error)
                // The splash handler hears of the failure first, and then the tracker marks the
                // request finished.
                SplashLoadTracker.instance.onRequestFinished()
            }
            LOAD_BANNER_IMG -> {
                AdSdkLogger.getInstance().error("BannerDownload", "onRequestError " + error)
                (target as DownloadCounter).notifyFailed(error)
            }
            // The `VastData` is not marked cached on this path.
            DOWN_VIDEO_PIC -> SspCallbackHandler.onVideoCacheFailed(target as SspCallbackHandler)
            LOAD_INTERACTIVE_FORM -> AdSdkLogger.getInstance().error("ssp", "onRequestError " + error)
            LOAD_REWARD_IMG -> {
                AdSdkLogger.getInstance().log(3, "Rewarded", "downloadImg error " + error.errorCode + " | " + error.errorMessage)
                (target as AdLoadState).fail(error)
            }
            // Failures for `LOAD_IMAGE` and `DOWN_LOAD_IMG` only log and change no state.
            LOAD_IMAGE -> AdSdkLogger.getInstance().log(3, "ssp", "download Image failed.")
            DOWN_LOAD_IMG -> AdSdkLogger.getInstance().log(3, "TNativeView", "download Image failed.")
            else -> {
                AdSdkLogger.getInstance().error("DownLoadRequest", "loadImageView $error")
                val callback = data as AdLoadCallback?
                callback?.onError(error)
            }
        }
    }

    /**
     * Codes 0 to 6 pick the branches above; any other value takes the `else` branches.
     */
    companion object {
        const val LOAD_INSTALL_ICON = 0
        const val LOAD_BANNER_IMG = 1
        const val DOWN_VIDEO_PIC = 2
        const val LOAD_INTERACTIVE_FORM = 3
        const val LOAD_REWARD_IMG = 4
        const val LOAD_IMAGE = 5
        const val DOWN_LOAD_IMG = 6
    }
}
