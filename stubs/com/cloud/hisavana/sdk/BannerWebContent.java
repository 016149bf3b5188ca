// Stand-in for the Hisavana SDK's banner page (not served): the web content of a banner ad, its ad and the banner's pending tasks.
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

    /** The banner page finished loading. */
    public static void notifyCallback(BannerWebContent content, BannerCallback callback) {
        if (callback != null) callback.onPageLoaded();
    }
}
