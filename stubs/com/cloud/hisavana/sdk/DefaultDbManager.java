// Stand-in for the Hisavana SDK's ad store (not served): keeps the offline ads of a response in the offline-ad store.
package com.cloud.hisavana.sdk;

import java.util.ArrayList;
import java.util.List;

public final class DefaultDbManager {
    public static final DefaultDbManager instance = new DefaultDbManager();

    public void saveOfflineAds(List ads) {
        if (ads == null || ads.isEmpty()) return;
        ArrayList copy = new ArrayList(ads);
        base.WorkerPool.instance.submit(() -> OfflineProviderManagerHolder.instance.addAds(copy));
    }
}
