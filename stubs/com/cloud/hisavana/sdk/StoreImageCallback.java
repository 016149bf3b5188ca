// Stand-in for the Hisavana SDK's splash download callback (not served): a finished or failed material download of a splash ad.
package com.cloud.hisavana.sdk;

import callback.AdLoadCallback;
import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

public class StoreImageCallback extends AdLoadCallback {
    public final SplashAdHandler handler;

    public StoreImageCallback(SplashAdHandler handler, int kind) {
        super(kind);
        this.handler = handler;
    }

    @Override
    public void onRequestSuccess(int code, AdImage image) {
        handler.downloaded();
    }

    @Override
    public void onRequestError(TaErrorCode errorCode) {
        handler.fail(errorCode);
    }
}
