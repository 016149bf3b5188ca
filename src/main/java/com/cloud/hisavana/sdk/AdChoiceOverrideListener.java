/*
 * Routes navigation inside an ad-choice web page and reports its load errors to the banner. A
 * navigation to a non-empty url is not loaded in the WebView. Instead, the landing-page opener
 * gets a clone of the banner's ad with that url as its ad-choice click url. A main-frame error
 * calls the banner's onWebLoadError, but only until a page has finished at full progress.
 */
package com.cloud.hisavana.sdk;

import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.internal.agentpage.AgentPageWebViewClient;

public final class AdChoiceOverrideListener implements AgentPageWebViewClient.OverrideListener {

    public final BannerWebContent content;
    /**
     * Set once a page finishes at progress 100. After that, main-frame errors no longer reach the
     * banner.
     */
    public boolean pageLoaded;

    public AdChoiceOverrideListener(BannerWebContent bannerWebContent) {
        this.content = bannerWebContent;
        this.pageLoaded = false;
    }

    @Override
    public final void onError(WebView webView, WebResourceRequest webResourceRequest,
                              WebResourceError webResourceError) {
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            if (!this.pageLoaded) {
                TranBanner banner = this.content.banner;
                if (banner != null) {
                    banner.onWebLoadError();
                }
            }
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        if (webView != null && webView.getProgress() == 100) {
            this.pageLoaded = true;
        }
    }

    @Override
    public final boolean OnOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Returning true stops the WebView from loading the url itself. A null request or an empty
        // url returns false, so the WebView loads it as usual.
        if (webResourceRequest != null && webResourceRequest.getUrl() != null && !TextUtils.isEmpty(webResourceRequest.getUrl().toString())) {
            // The click url is set on a clone, not on content.ad itself.
            AdsDTO adCopy = this.content.ad.clone();
            adCopy.setAdChoiceClickUrl(webResourceRequest.getUrl().toString());
            RewardedAdNotifier.openLandingPage(webView.getContext(), adCopy, true, false, null);
            return true;
        }
        return false;
    }

    @Override
    public final boolean OnOverrideUrlLoading(WebView webView, String str) {
        // Unlike the request overload, this one has no null or empty check on the url and returns
        // true whatever the url is.
        AdsDTO adCopy = this.content.ad.clone();
        adCopy.setAdChoiceClickUrl(str);
        RewardedAdNotifier.openLandingPage(webView.getContext(), adCopy, true, false, null);
        return true;
    }
}
