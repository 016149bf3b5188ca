// Stand-in for the Hisavana SDK's native-info cache (not served): the native infos of a loader's last load and the ad that owns them.
package com.cloud.hisavana.sdk;

import java.util.ArrayList;

public final class NativeAdInfoHolder {
    public final BaseAd baseAd;
    public ArrayList infos;

    public NativeAdInfoHolder(BaseAd baseAd) {
        this.baseAd = baseAd;
    }
}
