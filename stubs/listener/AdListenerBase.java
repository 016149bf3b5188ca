// Stand-in for the Hisavana SDK's ad listener (not served): told of loads, failures, closes and the loaded native ads.
package listener;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import java.util.ArrayList;

public abstract class AdListenerBase {
    public void onAdLoaded() {
    }

    public void onAdFailed(TaErrorCode code) {
    }

    public void onAdClosed() {
    }

    public void onAdsLoaded(ArrayList<?> ads) {
    }
}
