// Stand-in for the Hisavana SDK's banner task (not served): kind 1 starts the banner's load.
package com.cloud.hisavana.sdk;

public final class BannerAdTask implements Runnable {
    public final BannerAd ad;
    public final int kind;

    public BannerAdTask(BannerAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) ad.loadAd();
    }
}
