// Stand-in for the Hisavana SDK's ad check under a machine-shortened name: no ad, or an expired one.
package com.cloud.hisavana.sdk.common.util;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public final class a_2 {
    public static boolean a(AdsDTO ad) {
        return ad == null || AdUtils.isExpired(ad);
    }
}
