// Stand-in for the Hisavana SDK's native material step (not served): one native ad's step in its load's chain, and its video cache state.
package com.cloud.hisavana.sdk;

public class SspCallbackHandler {
    public com.cloud.hisavana.sdk.common.bean.TaNativeInfo info;
    public MaterialDownloadCallback vendor;
    public SspCallbackHandler next;

    public SspCallbackHandler() {
    }

    public SspCallbackHandler(com.cloud.hisavana.sdk.common.bean.TaNativeInfo info, MaterialDownloadCallback vendor) {
        this.info = info;
        this.vendor = vendor;
    }

    /** Hands this step's native info on (its images load when the view binds it), then starts the next step. */
    public void start() {
        vendor.onReady(info);
        if (next != null) next.start();
    }

    public boolean videoCached;
    public boolean videoFailed;

    public void onVideoCached() {
        videoCached = true;
    }

    public static void onVideoCacheFailed(SspCallbackHandler handler) {
        handler.videoFailed = true;
    }
}
