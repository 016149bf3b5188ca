// Stand-in for the Hisavana SDK's splash material load (not served): counts the splash ad's material downloads and hands the ad on when all are done.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.concurrent.atomic.AtomicInteger;

public final class SplashAdHandler {
    public boolean started;
    public AdsDTO ad;
    public OfflineAdManager callback;
    public AtomicInteger counter;

    public static void onIconLoaded(SplashAdHandler handler) {
        handler.downloaded();
    }

    public void onIconLoadFailed(TaErrorCode errorCode) {
        fail(errorCode);
    }

    /** The load failed; the ad hears of it once. */
    public void fail(TaErrorCode errorCode) {
        OfflineAdManager listener = callback;
        callback = null;
        if (listener != null) listener.onError(errorCode);
    }

    /** One material is in; after the last one the ad is handed on. */
    public void downloaded() {
        OfflineAdManager listener = callback;
        if (listener != null && counter != null && counter.decrementAndGet() <= 0) {
            callback = null;
            listener.showAd(ad);
        }
    }
}
