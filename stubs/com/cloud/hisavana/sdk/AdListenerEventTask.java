// Stand-in for the Hisavana SDK's ad-event task (not served): tells the app's listener that its ad was shown (1), loaded (2), clicked (3) or closed (4).
package com.cloud.hisavana.sdk;

import listener.AdListenerBase;

public final class AdListenerEventTask implements Runnable {
    public final AdListenerBase listener;
    public final int event;

    public AdListenerEventTask(AdListenerBase listener, int event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        switch (event) {
            case 1: listener.onAdShown(); return;
            case 2: listener.onAdLoaded(); return;
            case 3: listener.onAdClicked(); return;
            default: listener.onAdClosed();
        }
    }
}
