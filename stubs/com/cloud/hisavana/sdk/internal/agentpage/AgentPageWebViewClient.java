// Stand-in for the Hisavana SDK's agent-page web client (not served): hands a page's errors, ends and navigations to its listener.
package com.cloud.hisavana.sdk.internal.agentpage;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentPageWebViewClient extends WebViewClient {
    public interface OverrideListener {
        void onError(WebView webView, WebResourceRequest request, WebResourceError error);

        void onPageFinished(WebView webView, String url);

        boolean OnOverrideUrlLoading(WebView webView, WebResourceRequest request);

        boolean OnOverrideUrlLoading(WebView webView, String url);
    }

    public final OverrideListener listener;

    public AgentPageWebViewClient(OverrideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        listener.onError(view, request, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return listener.OnOverrideUrlLoading(view, request);
    }
}
