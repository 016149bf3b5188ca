// Stand-in for the Hisavana SDK's native-ad event task (not served): tells the app's listener that a native ad was shown (0) or closed (1).
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;

import listener.AdListenerBase;

public final class NativeAdListenerEventTask implements Runnable {
    public final AdListenerBase listener;
    public final TaNativeInfo info;
    public final int event;

    public NativeAdListenerEventTask(AdListenerBase listener, TaNativeInfo info, int event) {
        this.listener = listener;
        this.info = info;
        this.event = event;
    }

    @Override
    public void run() {
        if (event == 0) listener.onNativeAdShown(info);
        else listener.onNativeAdClosed(info);
    }
}
