/*
 * Delivers fallback ads to a request when run. It sets defaultLoadStatus to 2, does nothing more
 * if the request already has a result, and otherwise passes the prepared ads to onOnlineAdLoaded
 * with source 3 or reports ERROR_TAKE_AD_FAILED.
 */
package com.cloud.hisavana.sdk;

import core.RunnableTask;
import debug.AdDebugSwitch;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import java.util.ArrayList;

public final class FillDefaultAdTask implements RunnableTask {
    public final ArrayList adList;
    public final BaseAd request;
    public final String fillSource;

    public FillDefaultAdTask(BaseAd request, ArrayList ads, String source) {
        this.request = request;
        this.adList = ads;
        this.fillSource = source;
    }

    @Override
    public final void onRun() {
        BaseAd request = this.request;
        if (AdDebugSwitch.isEnabled()) {
            AdSdkLogger.getInstance().d(3, "ssp", "loadDefaultAd == " + com.google.firebase.b_2.E(this.adList));
        }
        // Set before the early return, so the status changes even when these ads are discarded.
        request.defaultLoadStatus = 2;
        if (request.isLoadRequested()) {
            AdSdkLogger.getInstance().d(3, "ssp", "loadDefaultAd -----> 当前请求已经有了填充结果");
            return;
        }
        ArrayList prepared;
        if (!this.adList.isEmpty()) {
            prepared = request.prepareAdsRequest(this.adList);
            if (!prepared.isEmpty()) {
                request.onOnlineAdLoaded(3, prepared);
                return;
            }
        } else if (request.isBlocked) {
            prepared = new ArrayList();
            request.onOnlineAdLoaded(3, prepared);
            return;
        }
        // Reached when the list is non-empty but preparation leaves nothing, or when the list is
        // empty and the request is not blocked.
        request.sessionId = this.fillSource;
        request.onLoadError(TaErrorCode.ERROR_TAKE_AD_FAILED, 3);
    }
}
