// Stand-in for the Hisavana SDK's chained download listener (not served): hands a further download's result to the handler that started it.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import loader.AdLoadCallback;

public final class ImageDownloadListener extends AdLoadCallback {
    public final AdLoadCallback handler;

    public ImageDownloadListener(AdLoadCallback handler, int type) {
        super(type);
        this.handler = handler;
    }

    @Override
    public void onImageDownloaded(int index, AdImage image) {
        handler.onImageDownloaded(index, image);
    }

    @Override
    public void onError(TaErrorCode error) {
        handler.onError(error);
    }
}
