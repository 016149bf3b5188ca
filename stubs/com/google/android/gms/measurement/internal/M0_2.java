// Stand-in under a shortened name: the measurement SDK's network response task, handing the response to the task's
// callback; or the Hisavana SDK's VAST report (not served), an analytics event.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.io.IOException;

import event.EventBuilder;

public class M0_2 implements Runnable {
    public final int a;
    public int b;
    public Object c;
    public IOException d;
    public byte[] e;
    private Bundle bundle;

    public M0_2(int kind) {
        a = kind;
    }

    public M0_2(AdsDTO ad, TaErrorCode error, int step, String vastVersion) {
        a = -1;
        bundle = new Bundle();
        bundle.putString("ad_creative_id", ad == null ? null : ad.getAdCreativeId());
        bundle.putInt("error_code", error == null ? 0 : error.getErrorCode());
        bundle.putInt("step", step);
        bundle.putString("vast_version", vastVersion);
    }

    @Override
    public void run() {
        if (bundle != null) {
            new EventBuilder("vast_parse", 8765).setParams(bundle).send();
            return;
        }
        ((W_2) ((app.task.BackgroundTask) c).payload).a(b, d, e);
    }
}
