/*
 * Handles the end of a rewarded ad. On load, on failure and on close it clears the shared
 * CommonUtils.unityLoading flag and runs the completion callback. After a load or a failure it
 * also reads two ad ids from the app's preferences, falling back to the values already held in
 * CommonUtils, and writes them back there. When both ids are non-empty it starts a Unity load and
 * a new RewardedAd load, and stores the new session holder in the view model.
 */
package ads.listeners

import listener.AdListenerBase
import app.adview.AdSessionHolder
import app.utils.CommonUtils
import com.cloud.hisavana.sdk.RewardedAd
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import com.welroto.image.to.pdf.admob.CloseCallbackWrapper
import com.welroto.image.to.pdf.utils.PdfUtils
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import com.unity3d.ads.UnityAds

class RewardedCloseListener(
    private val onComplete: CloseCallbackWrapper,
    private val viewModel: ImageViewModel
): AdListenerBase(){
    override fun onAdLoaded() {
       CommonUtils.unityLoading=false
        // Only the loaded path clears the held session before the callback; on failure the old
        // holder stays until it is replaced below.
        viewModel.setBannerHolder(null)
        onComplete()
        val preferences = PdfUtils.getPreferences(viewModel.getApplication())
        // A missing key falls back to the current CommonUtils value, and a stored null becomes an
        // empty string, which skips the reload below.
        val rewardedId = preferences.getString("hi_reward", CommonUtils.adPrefix) ?: ""
        val placementId = preferences.getString("un_inter", CommonUtils.unityPlacementId) ?: ""
        CommonUtils.unityPlacementId = placementId
        CommonUtils.adPrefix = rewardedId
        // both ids are needed: one for Unity, one for the Hisavana session
        if (placementId.isNotEmpty() && rewardedId.isNotEmpty()) {
            UnityAds.load(placementId, UnityLoadListener(viewModel))
            val rewardedAd = AdSessionHolder().apply {
                session = RewardedAd(rewardedId).also { it.loadAd() }
            }
            viewModel.setBannerHolder(rewardedAd)
        }
    }

    override fun onAdFailed(code: TaErrorCode?) {
       CommonUtils.unityLoading=false
        onComplete()
        val preferences = PdfUtils.getPreferences(viewModel.getApplication())
        val rewardedId = preferences.getString("hi_reward", CommonUtils.adPrefix) ?: ""
        val placementId = preferences.getString("un_inter", CommonUtils.unityPlacementId) ?: ""
        CommonUtils.unityPlacementId = placementId
        CommonUtils.adPrefix = rewardedId
        if (placementId.isNotEmpty() && rewardedId.isNotEmpty()) {
            UnityAds.load(placementId, UnityLoadListener(viewModel))

            val rewardedAd = AdSessionHolder().apply {
                session = RewardedAd(rewardedId).also { it.loadAd() }
            }
            viewModel.setBannerHolder(rewardedAd)
        }

    }

    /**
     * Closing only resets the flag and calls back; no new ads are requested.
     */
    override fun onAdClosed() {
        CommonUtils.unityLoading=false
        onComplete()
    }
}
