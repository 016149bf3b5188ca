/*
 * Performs one of two splash close steps chosen by kind. Kind 0 calls closeAd on the splash. Any
 * other kind removes all views from the splash container; onAdHide posts it after its 100 ms fade,
 * and onAdStart posts it with no delay.
 */
package com.cloud.hisavana.sdk;

import android.view.ViewGroup;

/**
 * 关闭闪屏线程
 */
public final class SplashCloseRunnable implements Runnable {

    public final int kind;
    public final SplashAd splashAd;

    public SplashCloseRunnable(SplashAd splashAd, int kind) {
        this.kind = kind;
        this.splashAd = splashAd;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdSdkLogger.getInstance().d(3, "TranSplash", "closeAdRunnable all time is end");
                this.splashAd.closeAd();
                break;
            default:
                ViewGroup viewGroup = this.splashAd.container;
                // A null container is skipped, so a splash built without a layout closes without
                // error.
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                break;
        }
    }

}
