// Stand-in for the Unity Ads SDK's load operation (ad service, not served): tells its listener of a failed load.
package com.unity3d.services.ads.operation.load

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

class LoadOperationState(@JvmField val placementId: String?, @JvmField val listener: IUnityAdsLoadListener?) {
    companion object {
        @JvmStatic
        fun b(state: LoadOperationState?, error: UnityAds.UnityAdsLoadError?, message: String?) {
            state?.listener?.onUnityAdsFailedToLoad(state.placementId, error, message)
        }
    }
}
