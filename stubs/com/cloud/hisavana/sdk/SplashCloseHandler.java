// Stand-in for the Hisavana SDK's splash close handler (not served): the close button ends the splash.
package com.cloud.hisavana.sdk;

public final class SplashCloseHandler {
    public final SplashAd splash;

    public SplashCloseHandler(SplashAd splash) {
        this.splash = splash;
    }

    public void handleClose() {
        splash.closeAd();
    }
}
