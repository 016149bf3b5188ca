/*
 * Receives the HTTP result of an ad request. A success posts an AdResponseTask to the event
 * executor, carrying the request url, params, status code, body and ad type. A failure posts a
 * LoadErrorTask with the ad type and status code, then a MultiTaskRunnable of kind 0, which runs
 * AdConfigSync.sync. onResponse does nothing.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.net.RequestParams;
import com.cloud.hisavana.net.impl.StringCallback;

import config.AppInfo;
import core.EventDispatcher;
import report.LoadErrorTask;

/**
 * 请求广告回调
 */
public final class AdRequestCallback extends StringCallback {

    public final String str;
    public final RequestParams params;
    public final String adType;

    public AdRequestCallback(String requestUrl, RequestParams requestParams, String adType) {
        super(0);
        this.str = requestUrl;
        this.params = requestParams;
        this.adType = adType;
    }

    @Override
    public final void onFailure(int code, String response, Throwable th) {
        // The url, request body, status code, error text and response are put together only in
        // debug mode. A null throwable or a null message gives an empty error text.
        if (AppInfo.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append("----- full url = ");
            sb.append(this.str);
            sb.append(" \n");
            sb.append("----- postBodyString = ");
            sb.append(com.google.firebase.b_2.E(params.body));
            sb.append("}");
            String requestCallbackStr = sb.toString();
            String errorMessage;
            if (th == null || (errorMessage = th.getMessage()) == null) {
                errorMessage = "";
            }
            AdSdkLogger.getInstance().d(5, "DefaultAdManager", requestCallbackStr + " \n ----- status code =  " + code + "\n ----- error message =  + " + errorMessage + " ----- response = " + response);
        }
        int msgType = 2;
        LoadErrorTask dataLoadErrorEvent = new LoadErrorTask(this.adType, code, msgType);
        EventDispatcher.executor.post(dataLoadErrorEvent);
        // Queued after the error task on the same executor, so the config sync comes after the
        // error report in the queue.
        EventDispatcher.executor.post(new MultiTaskRunnable(0));
    }

    @Override
    public final void onResponse(okhttp3.t_2 response) {
    }

    @Override
    public final void onSuccess(int code, String response) {
        AdResponseTask responseDataEvent = new AdResponseTask(this.str, this.params, code, response, this.adType);
        EventDispatcher.executor.post(responseDataEvent);
    }
}
