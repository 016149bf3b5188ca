/*
 * Runnable that does one of three jobs, chosen by kind. Kind 0 sends text as an error URL through
 * AdxRequestHolder.report, using an AdErrorReporter for the ad. Kind 1 sends an interaction_event
 * with text as the event id. Any other kind sends a show_adm_error event with text as the error
 * URL. Both events carry ad identifiers and the current time.
 */
package com.cloud.hisavana.sdk;

import android.os.Bundle;

import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import debug.AdDebugSwitch;
import event.EventBuilder;
import report.BundleFactory;

public final class AdEventTask implements Runnable {
    public final int kind;
    public final String text;
    public final AdsDTO ad;

    /**
     * Always builds a kind-0 task, so text is treated as an error URL.
     */
    public AdEventTask(String msg, AdsDTO ad) {
        kind = 0;
        this.text = msg;
        this.ad = ad;
    }

    public AdEventTask(AdsDTO ad, String eventName, int kind) {
        this.kind = kind;
        this.ad = ad;
        this.text = eventName;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Listed first, but it matches only kinds other than 0 and 1; it sends nothing when ad
            // is null.
            default:
                AdsDTO ad = this.ad;
                if (ad != null) {
                    Bundle bundle = BundleFactory.create(null);
                    bundle.putString("error_url", text);
                    bundle.putString("ad_creative_id", ad.getAdCreativeId());
                    bundle.putString("request_id", ad.getRid());
                    bundle.putString("advertiser_id", ad.getAdvertiserId());
                    bundle.putString("code_seat_id", ad.getCodeSeatId());
                    bundle.putLong("event_ts", System.currentTimeMillis());
                    EventBuilder builder = new EventBuilder("show_adm_error", 8765);
                    builder.setParams(bundle);
                    builder.send();
                }
                break;
            case 0:
                AdErrorReporter reporter = new AdErrorReporter(this.ad);
                AdxRequestHolder.report(text, reporter);
                break;
            case 1:
                Bundle bundle = BundleFactory.create(null);
                AdsDTO current = this.ad;
                if (current != null) {
                    bundle.putString("show_id", current.getUuid());
                    bundle.putString("app_id", AdDebugSwitch.appId);
                    bundle.putLong("event_ts", System.currentTimeMillis());
                    bundle.putString("trigger_id", current.getTriggerId());
                    bundle.putString("ad_creative_id", current.getAdCreativeId());
                    bundle.putString("event_id", text);
                    AdxImpBean bean = current.getImpBeanRequest();
                    // Code seat and request ids come from the impression bean and are left out
                    // when it is null.
                    if (bean != null) {
                        bundle.putString("code_seat_id", bean.pmid);
                        bundle.putString("request_id", bean.requestId);
                    }
                }
                // Unlike the default branch, the event is sent even when ad is null, with an empty
                // bundle.
                EventBuilder builder = new EventBuilder("interaction_event", 8765);
                builder.setParams(bundle);
                builder.send();
                break;
        }
    }
}
