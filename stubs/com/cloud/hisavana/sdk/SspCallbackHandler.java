// Stand-in for the Hisavana SDK's native material step (not served): one native ad's video cache state.
package com.cloud.hisavana.sdk;

public class SspCallbackHandler {
    public boolean videoCached;
    public boolean videoFailed;

    public void onVideoCached() {
        videoCached = true;
    }

    public static void onVideoCacheFailed(SspCallbackHandler handler) {
        handler.videoFailed = true;
    }
}
