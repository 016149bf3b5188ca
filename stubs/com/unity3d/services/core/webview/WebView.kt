// Stand-in for the Unity Ads SDK's web view (ad service, not served): runs script in it.
package com.unity3d.services.core.webview

import android.content.Context
import android.webkit.ValueCallback

class WebView(context: Context) : android.webkit.WebView(context) {
    companion object {
        @JvmStatic
        fun a(webView: WebView?, script: String?, callback: ValueCallback<String>?) {
            if (webView != null && script != null) webView.evaluateJavascript(script, callback)
        }
    }
}
