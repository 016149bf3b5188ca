// Stand-in for the Hisavana SDK's default-ad store (not served): the default ads of each code seat, once read from default_ad.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeAdHolder {
    public static final ConcurrentHashMap<String, List<DefaultAdDTO>> instance = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, List<DefaultAdDTO>> defaultAdMap = instance;
    public static final AtomicBoolean ready = new AtomicBoolean();

    // A native load waiting for its materials: its ads and where the result goes.
    public boolean started;
    public List ads;
    public bridge.NativeLoadBridge callback;

    public void onSuccess(java.util.ArrayList infos) {
        if (callback != null) callback.onSuccess(infos, ads);
    }

    public void onFailed(com.cloud.hisavana.sdk.common.constant.TaErrorCode errorCode) {
        if (callback != null) callback.onFailed(errorCode);
    }
}
