/*
 * Controls navigation and load errors for a banner whose ad markup is shown in a WebView. A page
 * that finishes at progress 100 sets pageLoaded. A main-frame error before that sets the shared
 * error flag and tells the banner. Navigation is blocked for most ads. For normal-click or
 * updated-click ads, a navigation right after a tap becomes the ad's click. The tap state lives on
 * the gesture listener that BannerTouchListener also reads, and each navigation after a tap clears
 * it here.
 */
package com.cloud.hisavana.sdk;

import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import listener.AdClickListener;

public final class BannerWebViewClient extends WebViewClient {

    public final BannerWebContent content;
    /**
     * A one-element array, so whoever created this client can read the error state it sets.
     */
    public final boolean[] errorFlag;
    public final AdClickListener listener;
    /**
     * Becomes true only at full progress. After that, a main-frame error does not count as a load
     * failure.
     */
    public boolean pageLoaded = false;

    public BannerWebViewClient(BannerWebContent bannerWebContent, AdClickListener adClickListener, boolean[] errorFlag) {
        this.content = bannerWebContent;
        this.listener = adClickListener;
        this.errorFlag = errorFlag;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        AdSdkLogger.getInstance().d(3, "BannerGemini", "onPageFinished");
        if (webView != null && webView.getProgress() == 100) {
            this.pageLoaded = true;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                      WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            if (!this.pageLoaded) {
                this.errorFlag[0] = true;
                TranBanner banner = this.content.banner;
                if (banner != null) {
                    banner.onWebLoadError();
                }
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        BannerWebContent bannerWebContent = this.content;
        // The flag is read before it is cleared, so only the first navigation after a tap counts
        // as a click. Later redirects see false until the next tap.
        boolean clicked = bannerWebContent.gestureDetector.gestureListener.clicked;
        if (clicked) {
            AdSdkLogger.getInstance().d(3, "BannerGemini", "banner adm shouldOverrideUrlLoading");
            bannerWebContent.gestureDetector.gestureListener.clicked = false;
        }

        // For normal-click or updated-click ads, a non-empty target url of a navigation that follows
        // a tap becomes the click url, a click is performed, and the WebView does not load it. A
        // null request lets the WebView load. All other ads have every navigation blocked.
        if (bannerWebContent.ad.isAdmNormalClick() || bannerWebContent.ad.isUpdateClickUrl()) {
            if (webResourceRequest != null) {
                String webResourceUrl = webResourceRequest.getUrl().toString();
                if (clicked && !TextUtils.isEmpty(webResourceUrl)) {
                    bannerWebContent.ad.setClickUrl(webResourceUrl);
                    // Marks the ad so that later navigations also take this branch, even for an ad
                    // that is not normal-click.
                    bannerWebContent.ad.setUpdateClickUrl(true);
                    BannerWebContent.performClick(bannerWebContent, this.listener);
                }
                return true;
            }
            return false;
        } else {
            AdSdkLogger.getInstance().d(3, "BannerGemini", "adm click is override");
            return true;
        }
    }


}
