// Stand-in for the Hisavana SDK's splash main-material callback (not served): the main image's download of a splash ad.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public final class VideoAdEvent extends StoreImageCallback {
    public final AdsDTO ad;

    public VideoAdEvent(int kind, SplashAdHandler handler, AdsDTO ad) {
        super(handler, kind);
        this.ad = ad;
    }
}
