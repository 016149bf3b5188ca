package ads2

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

/**
 * Tells the view model whether a Unity ad is ready to show.
 */
class UnityLoadListener(private val viewModel: ImageViewModel) : IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(placementId: String?) {
        viewModel.interstitialLoaded.value = true
    }

    override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
        viewModel.interstitialLoaded.value = false
    }
}
