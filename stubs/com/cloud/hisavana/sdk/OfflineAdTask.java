// Stand-in for the Hisavana SDK's offline-ad task (not served): kind 0 keeps one ad in the offline-ad store.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public final class OfflineAdTask implements Runnable {
    public final OfflineAdManager manager;
    public final AdsDTO ad;
    public final int kind;

    public OfflineAdTask(OfflineAdManager manager, AdsDTO ad, int kind) {
        this.manager = manager;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            manager.insert(ad);
        }
    }
}
