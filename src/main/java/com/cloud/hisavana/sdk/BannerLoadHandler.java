/*
 * Reloads a banner each time a message arrives, up to a fixed number of loads, without keeping the
 * banner alive.
 */
package com.cloud.hisavana.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import core.ConfigProvider;

import java.lang.ref.WeakReference;

public final class BannerLoadHandler extends Handler {
    /**
     * The banner is held weakly, so a queued message cannot keep a discarded banner in memory, and
     * a collected banner turns the message into a no-op.
     */
    public final WeakReference bannerRef;
    public final int maxLoadCount;
    /**
     * Starts at 1 because the first load has already happened; with maxLoadCount 3, the first two
     * messages each trigger a reload and later ones are ignored.
     */
    public int loadCount = 1;

    public BannerLoadHandler(TranBanner banner, Looper looper, int maxLoadCount) {
        super(looper);
        bannerRef = new WeakReference(banner);
        this.maxLoadCount = maxLoadCount;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (loadCount >= maxLoadCount) {
            return;
        }
        this.loadCount = loadCount + 1;
        if (bannerRef != null && bannerRef.get() != null) {
            TranBanner banner = (TranBanner) bannerRef.get();
            if (banner != null) {
                AdSdkLogger.getInstance().logDebug(Log.DEBUG, "TranBanner", "loadNextAD");
                // The start time and a fresh request id are reset before loadAdInternal so the new
                // load is timed and tracked on its own.
                banner.requestStartTime = System.currentTimeMillis();
                banner.requestId = ConfigProvider.createRequestId();
                banner.adStatus = 1;
                banner.loadAdInternal();
            }
        }
    }
}
