package ads.listeners

import app.utils.CommonUtils
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.welroto.image.to.pdf.admob.CloseCallbackWrapper
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

/**
 * Whether the Unity ad completes or fails to show, the loading flag clears, the caller goes on and
 * the next ad is requested.
 */
class UnityShowListener(
    private val onClose: CloseCallbackWrapper,
    private val viewModel: ImageViewModel
) : IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) =
        finish(placementId)

    /**
     * Start and click need no action; only completion or failure ends the show.
     */
    override fun onUnityAdsShowStart(placementId: String?) {}

    override fun onUnityAdsShowClick(placementId: String?) {}

    override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) =
        finish(placementId)

    private fun finish(placementId: String?) {
        CommonUtils.unityLoading = false
        // Cleared before onClose runs, so the caller sees no loaded ad until the reload succeeds.
        viewModel.interstitialLoaded.value = false
        onClose()
        // With a null or empty placementId no reload is requested, and interstitialLoaded stays
        // false.
        if (!placementId.isNullOrEmpty()) {
            UnityAds.load(placementId, UnityLoadListener(viewModel))
        }
    }
}
