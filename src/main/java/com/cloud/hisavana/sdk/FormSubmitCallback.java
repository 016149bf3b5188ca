/*
 * Handles the result of a form submission. A failure resubmits the same body with a higher retry
 * count, up to a fixed limit. A success has no effect beyond the AdSdkLogger call.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.net.impl.StringCallback;

/**
 * 表单提交组件回调
 */
public final class FormSubmitCallback extends StringCallback {

    /**
     * 重试次数
     */
    public final int retryCount;
    public final String formBody;

    public FormSubmitCallback(int retryCount, String formBody) {
        super(0);
        this.retryCount = retryCount;
        this.formBody = formBody;
    }

    @Override
    public final void onFailure(int code, String str, Throwable th) {
        AdSdkLogger.getInstance().d(3, "ssp", "sumbit form failure----->code: " + code + "  message: " + str);
        // If the first submit uses retryCount 0, failures resubmit with 1 and then with 2. A
        // failure at 2 stops, so the form is sent at most three times.
        int retryNum = retryCount + 1;
        if (retryNum < 3) {
            RewardedAdNotifier.submitForm(retryNum, formBody);
        }
    }

    @Override
    public final void onSuccess(int code, String str) {
        AdSdkLogger.getInstance().d(3, "ssp", "sumbit form success----->" + code);
    }
}
