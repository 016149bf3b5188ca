// Stand-in for the Unity Ads SDK (ad service, not served): its error kinds and listeners; a load finds no fill.
package com.unity3d.ads

class UnityAds {
    enum class UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    enum class UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    companion object {
        /** There is no ad service here: every load ends without an ad. */
        @JvmStatic
        fun load(placementId: String?, listener: IUnityAdsLoadListener?) {
            listener?.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "no ad service")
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
