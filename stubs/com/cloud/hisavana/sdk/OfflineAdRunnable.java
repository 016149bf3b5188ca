// Stand-in for the Hisavana SDK's offline-ad task (not served): kind 1 stores one ready offline ad.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public final class OfflineAdRunnable implements Runnable {
    public final OfflineAdManager manager;
    public final AdsDTO ad;
    public final int kind;

    public OfflineAdRunnable(OfflineAdManager manager, AdsDTO ad, int kind) {
        this.manager = manager;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            manager.insert(ad);
        }
    }
}
