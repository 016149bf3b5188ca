// Stand-in for the Hisavana SDK's default-ad callback (not served): hands the fetched default ads to their ad on the main looper.
package com.cloud.hisavana.sdk;

import java.util.ArrayList;

public final class DefaultAdCallback {
    public final BaseAd ad;
    public final int kind;

    public DefaultAdCallback(BaseAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    public void onResult(ArrayList ads, String source) {
        support.TaskExecutor.post(new FillDefaultAdTask(ad, ads, source));
    }
}
