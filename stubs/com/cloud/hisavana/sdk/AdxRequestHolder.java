// Stand-in for the Hisavana SDK's request helper (not served): tracking requests (OkHttp).
package com.cloud.hisavana.sdk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class AdxRequestHolder {
    /** The code a request that got no HTTP answer reports. */
    public static final int NO_RESPONSE = 1000;
    public static final OkHttpClient client = new OkHttpClient();

    public static void sendTracking(String url, TrackingListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            if (listener != null) listener.onFailure(NO_RESPONSE);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AdSdkLogger.getInstance().d(5, "ssp", "tracking failed " + url + " " + e);
                if (listener != null) listener.onFailure(NO_RESPONSE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                response.close();
                if (listener == null) return;
                if (code >= 200 && code < 300) listener.onSuccess();
                else listener.onFailure(code);
            }
        });
    }
}
