/*
 * Runs one of two banner jobs on an executor, chosen by type, and receives the platform ad once it
 * loads.
 */
package com.cloud.hisavana.sdk;

import android.util.Log;

import app.ad.video.AdConstants;
import core.RunnableTask;
import base.TaskExecutor;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.ArrayList;

public final class BannerLoadTask implements RunnableTask {
    public final int type;
    public final TranBanner banner;

    public BannerLoadTask(TranBanner banner, int type) {
        this.type = type;
        this.banner = banner;
    }

    @Override
    public void onRun() {
        // Type 0 starts a load; any other value tears the banner down.
        switch (type) {
            case 0:
                banner.loadAd();
                return;
            default:
                banner.cleanupView();
                BannerWebContent webContent = banner.webContent;
                if (webContent != null) {
                    // Pending request, fill and refresh tasks are cancelled before the WebView is
                    // destroyed, so none of them runs against a released view.
                    TaskExecutor.cancel(webContent.requestTask);
                    TaskExecutor.cancel(webContent.fillTask);
                    TaskExecutor.cancel(webContent.refreshTask);
                    if (webContent.webView != null) {
                        webContent.webView.clearHistory();
                        webContent.webView.clearCache(true);
                        // The WebView is blanked and its memory freed before destroy, and the
                        // field is cleared so later code sees no view.
                        webContent.webView.loadUrl("about:blank");
                        webContent.webView.freeMemory();
                        webContent.webView.destroy();
                        webContent.webView = null;
                    }
                }
                TranBanner.clearState(banner);
                if (banner.container != null) {
                    banner.container.removeAllViews();
                }
                AdConstants.executor.release(banner.platformAd);
                if (banner.handler != null) {
                    // Queued messages with what 1 are dropped before the handler reference is
                    // cleared, so no reload fires after teardown.
                    banner.handler.removeMessages(1);
                    banner.handler = null;
                }
        }
    }

    public void onPlatformAdLoaded(AdsDTO adBean) {
        // A load request still pending means this result is ignored.
        if (banner.isLoadRequested()) {
            return;
        }
        AdSdkLogger.getInstance().logDebug(Log.DEBUG, "TranBanner", "loadPlatformAd onSuccess");
        if (banner.platformAd != adBean) {
            // The previous platform ad is released only when a different ad arrives, so reloading
            // the same bean does not release the one in use.
            AdConstants.executor.release(banner.platformAd);
        }
        AdSdkLogger.getInstance().logDebug(Log.DEBUG, "TranBanner", "loadPlatformAd onSuccess mAdBean ");
        ArrayList adList = new ArrayList(2);
        adList.add(adBean);
        // The ad is forwarded as a one-item list with source value 1.
        banner.onOnlineAdLoaded(1, adList);
    }
}
