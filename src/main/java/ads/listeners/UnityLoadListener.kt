package ads.listeners

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

/**
 * Marks the view model's Unity ad as loaded, so the next ad step shows it (NativeAdsUtils.showAd);
 * a failed load leaves it unloaded.
 */
class UnityLoadListener(private val viewModel: ImageViewModel) : IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(placementId: String?) {
        // Set on every successful load, whatever placementId is.
        viewModel.interstitialLoaded.value = true
    }

    override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
        // A failure clears the flag even if an earlier load had set it.
        viewModel.interstitialLoaded.value = false
    }
}
