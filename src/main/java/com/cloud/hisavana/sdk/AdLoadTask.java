/*
 * Starts an ad load for a BaseAd when run, and takes offline cache results through its callback.
 * onRun refuses an ad whose status is 1, 2 or 8 and reports a failed media call; otherwise it sets
 * status 1, stamps the start time and new ids, then calls loadAdInternal.
 */
package com.cloud.hisavana.sdk;

import core.ConfigProvider;
import core.ReportDispatcher;
import core.RunnableTask;
import support.TaskExecutor;
import com.cloud.hisavana.sdk.common.util.TimeUtil;
import ads.report.MediaCallRequestTask;

import java.util.ArrayList;

public final class AdLoadTask implements RunnableTask, OfflineAdCallback {
    public final int type;
    public final BaseAd request;

    public AdLoadTask(BaseAd ad, int type) {
        this.type = type;
        this.request = ad;
    }

    @Override
    public void onResult(String reason, ArrayList list) {
        // Cached results are wrapped in a LocalCacheLoader and posted to TaskExecutor.
        TaskExecutor.post(new LocalCacheLoader(this, list, reason));
    }

    @Override
    public void onRun() {
        if (request.adStatus == 1 ||
                request.adStatus == 2 ||
                request.adStatus == 8) {
            AdSdkLogger.getInstance().d(3, "ssp_splash", "current object is loading or destroyed");
            // Status 1 reports 4011, while statuses 2 and 8 report 4012.
            int errorCode = request.adStatus == 1 ? 4011 : 4012;
            MediaCallRequestTask mediaCallRequestTask =
                    new MediaCallRequestTask(false, request.codeSeatType, request.triggerId, request.codeSeatId, request.adCount, request.triggerNetState, errorCode);
            ReportDispatcher.instance.report(mediaCallRequestTask);
            return;
        }
        request.requestStartTime = System.currentTimeMillis();
        // Status 1 is set before loadAdInternal, so another run of a task for this ad during the
        // load is refused by the check above.
        request.adStatus = 1;
        request.onPrepare();
        request.triggerId = TimeUtil.createTriggerId();
        request.requestId = ConfigProvider.createRequestId();
        request.loadAdInternal();
    }
}
