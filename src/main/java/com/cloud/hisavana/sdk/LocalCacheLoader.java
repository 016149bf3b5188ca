/*
 * Acts as a callback holder whose three untyped fields are cast differently in each method. As a
 * timer listener, owner is a BannerWebContent and extra is a BannerCallback, and each message
 * posts an AdEventTask for ads as an AdsDTO. As a task, it handles the cached ads loaded for an
 * AdLoadTask, with ads as a list and extra as a status string. That path uses the cache only if no
 * fill exists yet, then falls back to the default ad, and then to an error.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import config.AppInfo;
import core.EventDispatcher;
import app.result.TaskRunnable;
import listener.BannerCallback;
import listener.TimerListener;

import java.util.ArrayList;

/**
 * 广告加载请求结果处理
 */
public final class LocalCacheLoader implements TimerListener, TaskRunnable {

    /**
     * Its runtime type depends on which interface method will be called. A mismatched pairing
     * throws ClassCastException.
     */
    public final Object owner;
    public final Cloneable ads;
    public final Object extra;

    public LocalCacheLoader(Object owner, Cloneable ads, Object extra) {
        this.owner = owner;
        this.ads = ads;
        this.extra = extra;
    }

    @Override
    public void onMessage(String str) {
        EventDispatcher.executor.post(new AdEventTask((AdsDTO) this.ads, str, 1));
    }

    @Override
    public void onComplete() {
        BannerWebContent.notifyCallback(
            (BannerWebContent) this.owner,
            (BannerCallback) this.extra);
    }

    @Override
    public void onTimeout() {
        AdSdkLogger.getInstance().d(3, "BannerGemini", "timeoutShutdown");
    }

    @Override
    public void onRun() {
        BaseAd ad = ((AdLoadTask) this.owner).request;
        ArrayList<AdsDTO> list = (ArrayList) this.ads;
        String str = (String) this.extra;
        if (AppInfo.isDebug()) {
            AdSdkLogger.getInstance().d(3, "ssp", "loadLocalCacheAd == " + com.google.firebase.b_2.E(list) + "，status == " + str);
        }
        ad.cacheLoadStatus = 2;
        // A result already obtained elsewhere wins. The cached list is dropped, but
        // cacheLoadStatus is still set to 2 above.
        if (ad.isLoadRequested()) {
            AdSdkLogger.getInstance().d(3, "ssp", "loadLocalCacheAd -----> 当前已经有了填充结果");
            return;
        }
        ad.cacheSource = str;
        // Cached ads that pass prepareAdsRequest are reported with source 2. Without
        // crossLevelComparison that ends the load. With it, the default ad is tried as well.
        if (!list.isEmpty() && !ad.prepareAdsRequest(list).isEmpty()) {
            ad.onOnlineAdLoaded(2, list);
            if (!ad.crossLevelComparison) {
                return;
            }
        }
        // The error is raised only when loadDefaultAd returns false, after the cache gave nothing
        // usable or crossLevelComparison is on.
        if (!ad.loadDefaultAd()) {
            ad.onLoadError(TaErrorCode.ERROR_TAKE_AD_FAILED, 2);
        }
    }

}
