// Stand-in for the Hisavana SDK's ad request (not served): posts the impression request to the ad server set in "hisavanaRequestUrl" (OkHttp) and hands the parsed answer to its handler.
package request;

import android.text.TextUtils;

import com.cloud.hisavana.sdk.AdSdkLogger;
import com.cloud.hisavana.sdk.AdxRequestHolder;
import com.cloud.hisavana.sdk.ImpBeanProvider;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdResponseBody;

import java.io.IOException;

import base.WorkerPool;
import callback.ResultListener;
import network.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import prefs.AdPreferences;

public final class AdxRequest extends ResultListener {
    public ImpBeanProvider bodyProvider;
    public OkHttpClient config;
    public AdxImpBean impBean;

    public void start() {
        String url = AdPreferences.instance.getString("hisavanaRequestUrl", "");
        if (TextUtils.isEmpty(url)) {
            deliverFailure(new TaErrorCode(AdxRequestHolder.NO_RESPONSE, "no ad server url"));
            return;
        }
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(bodyProvider.body(), MediaType.get("application/json; charset=utf-8")))
                .build();
        (config == null ? AdxRequestHolder.client : config).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(new TaErrorCode(AdxRequestHolder.NO_RESPONSE, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String text = response.body() == null ? "" : response.body().string();
                response.close();
                if (code < 200 || code >= 300) {
                    deliverFailure(new TaErrorCode(code, text));
                    return;
                }
                AdResponseBody body;
                try {
                    body = com.google.firebase.b_2.p(AdResponseBody.class, text);
                } catch (RuntimeException e) {
                    AdSdkLogger.getInstance().logError("ssp_load", "bad ad response " + e);
                    deliverFailure(new TaErrorCode(code, "bad ad response"));
                    return;
                }
                WorkerPool.instance.submit(() -> {
                    ResponseCallback current = handler;
                    if (current != null) current.onResponse(code, body);
                });
            }
        });
    }

    private void deliverFailure(TaErrorCode error) {
        WorkerPool.instance.submit(() -> {
            ResponseCallback current = handler;
            if (current != null) current.onFailure(error);
        });
    }
}
