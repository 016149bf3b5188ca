// Stand-in for the Hisavana SDK's native-click task (not served): tells the app's listener that a native ad was clicked.
package dispatch;

import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;

import listener.AdListenerBase;

public final class NativeClickTask implements Runnable {
    public final AdListenerBase listener;
    public final int kind;
    public final TaNativeInfo info;

    public NativeClickTask(AdListenerBase listener, int kind, TaNativeInfo info, boolean flag) {
        this.listener = listener;
        this.kind = kind;
        this.info = info;
    }

    @Override
    public void run() {
        listener.onNativeAdClicked(info);
    }
}
