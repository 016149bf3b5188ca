/*
 * Reports an ad event through EventBuilder each time it runs, picking one of two payloads by the
 * mode given at construction. All fields are final and set in the constructor, so the task only
 * carries data until run, which reads the ad's getters at that moment.
 */
package ads.report;

import android.os.Bundle;

import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import track.EventBuilder;
import config.AppInfo;
import util.BundleFactory;

public final class AdEventTask implements Runnable {
    public final int mode;
    public final AdsDTO ad;
    /**
     * Its meaning depends on mode: it is sent as expired_count for mode 0 and as process
     * otherwise.
     */
    public final int count;

    // mode 0 reports a material expiry, any other mode reports show progress
    public AdEventTask(AdsDTO ad, int count, int mode) {
        this.mode = mode;
        this.ad = ad;
        this.count = count;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Without an ad, or without its impression bean, nothing is reported and no error
                // is raised.
                if (ad != null) {
                    AdxImpBean bean = ad.getImpBeanRequest();
                    if (bean != null) {
                        Bundle bundle = BundleFactory.newBundle(null);
                        // Request and trigger ids come from the impression bean here, while the
                        // default branch reads them from the ad itself.
                        bundle.putString("request_id", bean.requestId);
                        bundle.putString("trigger_id", bean.triggerId);
                        bundle.putString("show_id", ad.getUuid());
                        bundle.putString("ad_creative_id", ad.getAdCreativeId());
                        bundle.putInt("expired_count", count);
                        EventBuilder builder = new EventBuilder("material_expire", 8765);
                        builder.setParams(bundle);
                        builder.report();
                    }
                }
                break;

            default:
                if (ad != null) {
                    Bundle bundle = BundleFactory.newBundle(null);
                    bundle.putString("app_id", AppInfo.appId);
                    bundle.putString("code_seat_id", ad.getCodeSeatId());
                    // Only the default branch adds app_id and a wall-clock timestamp.
                    bundle.putLong("event_ts", System.currentTimeMillis());
                    bundle.putString("request_id", ad.getRid());
                    bundle.putString("trigger_id", ad.getTriggerId());
                    bundle.putString("ad_creative_id", ad.getAdCreativeId());
                    bundle.putString("show_id", ad.getUuid());
                    bundle.putInt("process", count);
                    EventBuilder builder = new EventBuilder("show_process", 8765);
                    builder.setParams(bundle);
                    builder.report();
                }
                break;
        }
    }
}
