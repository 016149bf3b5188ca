// Stand-in for the Hisavana SDK's ad listener base (not served): every callback of an ad (loads, failures, shows, clicks, closes, the loaded native ads), doing nothing unless overridden.
package listener;

import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;

import java.util.ArrayList;

public abstract class AdListenerBase {
    public void onAdLoaded() {}
    public void onAdsLoaded(ArrayList<?> ads) {}
    public void onAdShown() {}
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdImpression() {}
    public void onNativeAdShown(TaNativeInfo info) {}
    public void onNativeAdClicked(TaNativeInfo info) {}
    public void onNativeAdClosed(TaNativeInfo info) {}
    public void onLoadError(TaErrorCode errorCode) {}
    public void onAdFailed(TaErrorCode code) {}
    public void onBiddingSuccess(BidInfo bidInfo) {}
    public void onBiddingFailed(TaErrorCode errorCode) {}
    public void onTimeout() {}
    public void onBannerClosed(app.adview.AdView view) {}

    /** A load that ended without an ad: the app's listener hears it as onAdFailed. */
    public void onLoadFailed(TaErrorCode errorCode) {
        onAdFailed(errorCode);
    }

    /** A load that ended without an ad. */
    public void onError(TaErrorCode errorCode) {
        onLoadFailed(errorCode);
    }
}
