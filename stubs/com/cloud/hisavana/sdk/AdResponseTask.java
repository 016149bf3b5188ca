// Stand-in for the Hisavana SDK's request report (not served): an analytics event of one answered request, logged.
package com.cloud.hisavana.sdk;

import android.os.Bundle;

import com.cloud.hisavana.net.RequestParams;

import event.EventBuilder;

public final class AdResponseTask implements Runnable {
    private final Bundle bundle = new Bundle();

    public AdResponseTask(String url, RequestParams params, int code, String response, String adType) {
        bundle.putString("url", url);
        bundle.putInt("code", code);
        bundle.putInt("response_length", response == null ? 0 : response.length());
        bundle.putString("ad_type", adType);
    }

    @Override
    public void run() {
        new EventBuilder("ad_ssp_request", 8765).setParams(bundle).send();
    }
}
