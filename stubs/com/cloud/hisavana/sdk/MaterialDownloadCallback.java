// Stand-in for the Hisavana SDK's native material count (not served): once every info of a load is handled, the pending request succeeds.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class MaterialDownloadCallback {
    public final NativeAdHolder request;
    public final ArrayList infos;
    private final AtomicInteger remaining;

    public MaterialDownloadCallback(NativeAdHolder request, ArrayList infos) {
        this.request = request;
        this.infos = infos;
        this.remaining = new AtomicInteger(infos.size());
    }

    public void onReady(TaNativeInfo info) {
        if (remaining.decrementAndGet() == 0) request.onSuccess(infos);
    }
}
