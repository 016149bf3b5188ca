// Stand-in for the Unity Ads SDK (ad service, not served): its error kinds and listeners; loads fill only when a test's own call says so.
package com.unity3d.ads

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.google.android.gms.ads.AdServer

class UnityAds {
    enum class UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    enum class UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    /**
     * Only three of the SDK's show errors are declared here.
     */
    enum class UnityAdsShowError { NOT_INITIALIZED, NOT_READY, INTERNAL_ERROR }

    enum class UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    companion object {
        private val loaded = HashSet<String>()

        /** Requests an ad for the placement; the listener hears of it on the main thread. */
        @JvmStatic
        fun load(placementId: String?, listener: IUnityAdsLoadListener?) {
            val fills = AdServer.fills
            AdServer.answer {
                if (fills) {
                    loaded.add(placementId.orEmpty())
                    listener?.onUnityAdsAdLoaded(placementId)
                } else {
                    listener?.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill")
                }
            }
        }

        /** Shows the placement's loaded ad as a full-screen dialog; closing it completes the show. */
        @JvmStatic
        fun show(activity: Activity, placementId: String, listener: IUnityAdsShowListener) {
            if (!loaded.remove(placementId)) {
                AdServer.answer { listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad loaded") }
                return
            }
            val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.setContentView(TextView(activity).apply { text = "Test ad" })
            // Closing always reports COMPLETED, never SKIPPED, and no click is reported, unlike
            // the Unity Ads SDK.
            dialog.setOnDismissListener { listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED) }
            dialog.show()
            listener.onUnityAdsShowStart(placementId)
        }
    }
}

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()

    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?)
}

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String?)

    fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?)

    fun onUnityAdsShowStart(placementId: String?)

    fun onUnityAdsShowClick(placementId: String?)

    fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?)
}
