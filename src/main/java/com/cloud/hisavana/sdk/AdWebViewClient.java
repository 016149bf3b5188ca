/*
 * Reports the page outcome of an interactive ad through BundleFactory tracking. Each finished page
 * load sends code 5 for the ad. Each received error sends code 4, after the platform's default
 * handling. Errors from any frame count, not only the main frame.
 */
package com.cloud.hisavana.sdk;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import stat.BundleFactory;

public final class AdWebViewClient extends WebViewClient {

    public final AdsDTO ad;

    public AdWebViewClient(AdsDTO adsDTO) {
        this.ad = adsDTO;
    }

    @Override
    public void onPageFinished(WebView webView, String webViewUrl) {
        super.onPageFinished(webView, webViewUrl);
        BundleFactory.trackInteractive(this.ad, 5);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                      WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        BundleFactory.trackInteractive(this.ad, 4);
    }

}
