// Stand-in for the Unity Ads SDK's properties (ad service, not served): tells a listener of a failed start.
package com.unity3d.services.core.properties

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

object SdkProperties {
    @JvmStatic
    fun a(listener: IUnityAdsInitializationListener?, error: UnityAds.UnityAdsInitializationError?, message: String?) {
        listener?.onInitializationFailed(error, message)
    }
}
