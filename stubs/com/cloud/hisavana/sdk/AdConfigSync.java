// Stand-in for the Hisavana SDK's cloud-config request (not served): posts the config request to the server set in "hisavanaConfigUrl" (OkHttp) and stores the answer.
package com.cloud.hisavana.sdk;

import android.text.TextUtils;

import com.cloud.hisavana.sdk.data.bean.response.ConfigResponseBody;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import base.WorkerPool;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import prefs.AdPreferences;

public final class AdConfigSync {
    public static final AtomicBoolean running = new AtomicBoolean();

    public static void sync() {
        String url = AdPreferences.instance.getString("hisavanaConfigUrl", "");
        if (TextUtils.isEmpty(url) || !running.compareAndSet(false, true)) return;
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(new RetryTrackingDbManager().buildConfigRequestJson(), MediaType.get("application/json; charset=utf-8")))
                .build();
        AdxRequestHolder.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AdSdkLogger.getInstance().d(5, "CloudConfig", "config request failed " + e);
                running.set(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                response.close();
                try {
                    ConfigResponseBody body = com.google.firebase.b_2.p(ConfigResponseBody.class, text);
                    if (body != null && body.getCode() != null && body.getCode() == 0 && body.getData() != null) {
                        WorkerPool.instance.submit(new CloudProviderWriter(CloudConfigManager.instance, body, body.getData()));
                    }
                } catch (RuntimeException e) {
                    AdSdkLogger.getInstance().d(5, "CloudConfig", "bad config response " + e);
                } finally {
                    running.set(false);
                }
            }
        });
    }
}
