package com.welroto.image.to.pdf.presentaion.component

import android.content.Context
import androidx.activity.ComponentActivity

import com.cloud.hisavana.sdk.common.bean.TaNativeInfo
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

/**
 * The constructor picks the mode only by parameter order: (activity, viewModel) gives mode 0 and
 * (viewModel, activity) gives mode 1, so swapping the arguments changes the behaviour.
 */
class NativeAdBinder : (Any?) -> Any {
    val mode: Int
    val activity: ComponentActivity
    val mediaViewModel: ImageViewModel

    // Mode 0: creates and binds the native ad view
    constructor(activity: ComponentActivity, mediaViewModel: ImageViewModel) {
        mode = 0
        this.activity = activity
        this.mediaViewModel = mediaViewModel
    }

    // Mode 1: rebinds an existing native ad view when the ad data is available
    constructor(mediaViewModel: ImageViewModel, activity: ComponentActivity) {
        mode = 1
        this.mediaViewModel = mediaViewModel
        this.activity = activity
    }

    override fun invoke(input: Any?): Any {
        when (mode) {
            0 -> {
                // In mode 0 the input must be a Context; any other type throws ClassCastException.
                val context = input as Context
                val activity = this.activity
                val mediaViewModel = this.mediaViewModel
                val nativeView = com.cloud.hisavana.sdk.api.view.TNativeView(context, null, 0)
                nativeView.adChoiceViewEnabled = false
                val nativeInfo = mediaViewModel.nativeAdInfo.value as TaNativeInfo?
                val adConfig = mediaViewModel.getNativeAd()
                // If nativeAdInfo.value or getNativeAd() is null, these !! throw
                // NullPointerException and no view is returned.
                hisavana.NativeAdBinding.bindNativeAd(activity, nativeInfo!!, adConfig!!, nativeView)
                return nativeView
            }
            else -> {
                // In mode 1 the input must be an existing TNativeView. Binding runs only when both values
                // are non-null; otherwise nothing happens and Unit is returned.
                val nativeView = input as com.cloud.hisavana.sdk.api.view.TNativeView
                val mediaViewModel = this.mediaViewModel
                val activity = this.activity
                val adState = mediaViewModel.nativeAdInfo
                if (adState.value as TaNativeInfo? != null && mediaViewModel.getNativeAd() != null) {
                    val nativeInfo = adState.value as TaNativeInfo?
                    val adConfig = mediaViewModel.getNativeAd()
                    hisavana.NativeAdBinding.bindNativeAd(activity, nativeInfo!!, adConfig!!, nativeView)
                }
                return Unit
            }
        }
    }
}
