// Stand-in for the Hisavana SDK's request helper (not served): the shared request body and the tracking and report requests (OkHttp).
package com.cloud.hisavana.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.cloud.hisavana.sdk.common.util.PackageUtil;
import com.cloud.hisavana.sdk.data.bean.request.ConfigRequestBody;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import prefs.AdPreferences;
import provider.ConfigProvider;

public final class AdxRequestHolder {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    /** The code a request that got no HTTP answer reports. */
    public static final int NO_RESPONSE = 1000;
    public static final OkHttpClient client = new OkHttpClient();
    public static ConfigRequestBody requestBody;

    public static ConfigRequestBody createBody(boolean withDevice) {
        Context context = com.google.firebase.b_2.t();
        ConfigRequestBody body = new ConfigRequestBody();
        body.application = new ConfigRequestBody.Application();
        body.application.packageName = context.getPackageName();
        PackageInfo info = PackageUtil.getPackageInfo(context, context.getPackageName());
        body.application.versionName = info == null ? "" : info.versionName;
        if (withDevice) {
            body.device = new ConfigRequestBody.Device();
            body.device.gaid = ConfigProvider.getGaid();
            body.device.brand = Build.BRAND;
            body.device.model = Build.MODEL;
            body.device.osVersion = Build.VERSION.SDK_INT;
        }
        return body;
    }

    public static void saveAbTest(String abTest) {
        AdPreferences.instance.putString("abTest", abTest == null ? "" : abTest);
    }

    public static String resolvePackageName(AdsDTO ad) {
        return TextUtils.isEmpty(ad.getPackageName()) ? ad.getPsPackageName() : ad.getPackageName();
    }

    /** 2 for an ad that pulls its app, 1 for one with a store deeplink, else 0. */
    public static int resolveDeeplinkType(Integer pullNewestLive, List<String> storeDeeplink) {
        if (pullNewestLive != null && pullNewestLive > 0) return 2;
        return storeDeeplink != null && !storeDeeplink.isEmpty() ? 1 : 0;
    }

    /** Requests url; the callback hears f() on a 2xx answer, else g(code, url). */
    public static void report(String url, kotlin.reflect.w_2 callback) {
        sendTracking(url, new TrackingListener() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.f();
            }

            @Override
            public void onFailure(int code) {
                if (callback != null) callback.g(code, url);
            }
        });
    }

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
