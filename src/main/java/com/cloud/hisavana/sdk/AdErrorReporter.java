/*
 * Turns a failure code and error URL for one ad into a tracking request. It wraps the URL in a
 * disk tracking bean tagged with the ad's UUID and queues a tracking task on the shared executor.
 */
package com.cloud.hisavana.sdk;

import android.text.TextUtils;

import app.result.TaskExecutor;
import tracking.TrackingRegistry;
import tracking.TrackingTask;

import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public final class AdErrorReporter extends kotlin.reflect.w_2 {
    public final AdsDTO ad;

    @Override
    public final void f() {
    }

    public AdErrorReporter(AdsDTO ad) {
        this.ad = ad;
    }

    @Override
    public final void g(int code, String errorUrl) {
        AdsDTO ad = this.ad;
        if (ad != null) {
            // Ads whose DSP type is not 2 are reported for any code of at least 480 except 1027.
            // For example, 500 with a non-empty URL is queued, but 404 is dropped.
            if (ad.getDspType().intValue() != 2) {
                if (TextUtils.isEmpty(errorUrl) || code < 480 || code == 1027) return;
                DiskTrackingBean bean = new DiskTrackingBean(errorUrl);
                bean.setUUID(ad.getUuid());
                TaskExecutor.instance.execute(new TrackingTask(TrackingRegistry.instance, bean, 0));
                return;
            }
            // DSP type 2 uses the same code filter, but also needs a download ad and the retry
            // flag.
            if (TextUtils.isEmpty(errorUrl) || !ad.isDownloadAd()) return;
            if (code < 480 || code == 1027) return;
            if (ad.getAdxAscribeRetryEnable()) {
                DiskTrackingBean bean = new DiskTrackingBean(errorUrl);
                bean.setUUID(ad.getUuid());
                TrackingRegistry registry = TrackingRegistry.instance;
                TrackingTask task = new TrackingTask(registry, bean, 0);
                TaskExecutor.instance.execute(task);
            }
        }
    }
}
