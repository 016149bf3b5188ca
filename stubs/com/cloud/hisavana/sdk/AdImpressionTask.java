// Stand-in for the Hisavana SDK's impression task (not served): tells the app's listener of an impression.
package com.cloud.hisavana.sdk;

import listener.AdListenerBase;

public final class AdImpressionTask implements Runnable {
    public final AdListenerBase listener;
    public final int kind;

    public AdImpressionTask(AdListenerBase listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onAdImpression();
    }
}
