// Stand-in for the Hisavana SDK's banner page (not served): the web content of a banner ad, its ad, the banner's pending tasks and its clicks.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import listener.BannerCallback;

public class BannerWebContent {
    public BaseAd baseAd;
    public AdsDTO ad;
    public TranBanner banner;
    public android.webkit.WebView webView;
    public Runnable requestTask;
    public Runnable fillTask;
    public Runnable refreshTask;
    public final TapDetector gestureDetector = new TapDetector();
    public float downX;
    public float downY;
    public float upX;
    public float upY;

    /** Tells a tap (a touch that ends near where it began) from a swipe. */
    public static final class TapDetector {
        public final TapListener gestureListener = new TapListener();
        private float startX;
        private float startY;

        public void onTouchEvent(android.view.MotionEvent event) {
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                startX = event.getX();
                startY = event.getY();
            } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                gestureListener.clicked = Math.hypot(event.getX() - startX, event.getY() - startY) < 24;
            }
        }
    }

    public static final class TapListener {
        public boolean clicked;
    }

    /** A click on the banner: the listener and the ad hear of it, and the landing page opens. */
    public static void performClick(BannerWebContent content, listener.AdClickListener listener) {
        if (listener != null) listener.onAdClick(content.ad);
        if (content.baseAd != null) content.baseAd.loadCallback.onAdClicked();
        if (content.webView != null) RewardedAdNotifier.openLandingPage(content.webView.getContext(), content.ad, false, false, null);
    }

    /** A click on a view of the banner. */
    public static void handleViewClick(BannerWebContent content, android.view.View view) {
        if (content.baseAd != null) content.baseAd.loadCallback.onAdClicked();
        RewardedAdNotifier.openLandingPage(view.getContext(), content.ad, false, false, null);
    }

    /** The banner page finished loading. */
    public static void notifyCallback(BannerWebContent content, BannerCallback callback) {
        if (callback != null) callback.onPageLoaded();
    }
}
