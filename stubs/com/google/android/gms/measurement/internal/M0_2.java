// Stand-in for the Hisavana SDK's VAST report under a shortened name (not served): an analytics event, logged.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import event.EventBuilder;

public final class M0_2 implements Runnable {
    private final Bundle bundle = new Bundle();

    public M0_2(AdsDTO ad, TaErrorCode error, int step, String vastVersion) {
        bundle.putString("ad_creative_id", ad == null ? null : ad.getAdCreativeId());
        bundle.putInt("error_code", error == null ? 0 : error.getErrorCode());
        bundle.putInt("step", step);
        bundle.putString("vast_version", vastVersion);
    }

    @Override
    public void run() {
        new EventBuilder("vast_parse", 8765).setParams(bundle).send();
    }
}
