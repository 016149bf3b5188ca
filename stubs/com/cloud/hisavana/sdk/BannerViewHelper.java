// Stand-in for the Hisavana SDK's banner view helper (not served): holds its banner engine.
package com.cloud.hisavana.sdk;

public final class BannerViewHelper {
    public final BannerAd ad;

    public BannerViewHelper(BannerAd ad) {
        this.ad = ad;
    }
}
