// Stand-in for the Hisavana SDK's close-button state (not served): when an ad's close button was last clicked, and how a click closes the ad.
package com.cloud.hisavana.sdk;

import android.content.Context;

import com.cloud.hisavana.sdk.api.view.AdCloseView;
import com.cloud.hisavana.sdk.common.constant.Constants.AdDisplayRule;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.lang.ref.WeakReference;

public final class CloseAdState {
    public long lastClickTime;
    /** The ad last closed by a click. */
    public WeakReference adRef;

    /** Closes the ad at once. */
    public void closeAd(Object ad) {
        if (ad instanceof SplashAd) {
            ((SplashAd) ad).closeAd();
        } else if (ad instanceof BaseAd) {
            ((BaseAd) ad).loadCallback.onAdClosed();
        }
    }

    /**
     * Under the RU rule the close button first turns into the expand button; otherwise the ad
     * closes (a splash through its own close handler, which the caller runs).
     */
    public boolean tryClose(Context context, Object ad, AdsDTO bean, AdCloseView closeView) {
        if (AdDisplayRule.RU.name().equals(bean.getDisplayRule())) {
            if (closeView != null) closeView.updateCloseImage(AdDisplayRule.RU, AdCloseView.CloseImageType.EXPAND);
        } else if (!(ad instanceof SplashAd)) {
            closeAd(ad);
        }
        return true;
    }
}
