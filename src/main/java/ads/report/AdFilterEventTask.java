/*
 * Reports one ad_filter event for a single request, describing a batch of filtered creatives, with
 * creative ids and filter reasons flattened into comma-joined strings alongside the request ids,
 * offline flag and source.
 */
package ads.report;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import track.EventBuilder;
import config.AppInfo;
import util.BundleFactory;

public final class AdFilterEventTask implements Runnable {
    public final String requestId;
    public final String triggerId;
    public final String codeSeatId;
    /**
     * Both lists must be non-null when run executes, since TextUtils.join iterates them, and each
     * element is written in its toString form.
     */
    public final ArrayList adCreativeIds;
    public final ArrayList filterReasons;
    public final boolean offline;
    public final int source;

    public AdFilterEventTask(String requestId, String triggerId, String codeSeatId,
                             ArrayList adCreativeIds, ArrayList filterReasons,
                             boolean offline, int source) {
        this.requestId = requestId;
        this.triggerId = triggerId;
        this.codeSeatId = codeSeatId;
        this.adCreativeIds = adCreativeIds;
        this.filterReasons = filterReasons;
        this.offline = offline;
        this.source = source;
    }

    @Override
    public void run() {
        Bundle bundle = BundleFactory.newBundle(null);
        bundle.putString("app_id", AppInfo.appId);
        bundle.putString("code_seat_id", codeSeatId);
        bundle.putString("request_id", requestId);
        bundle.putString("trigger_id", triggerId);
        // Ids and reasons go into separate strings, so lists [a, b] and [x, y] give "a,b" and
        // "x,y", and an empty list gives an empty string.
        bundle.putString("ad_creative_ids", TextUtils.join(",", adCreativeIds));
        bundle.putString("filter_reason", TextUtils.join(",", filterReasons));
        bundle.putLong("event_ts", System.currentTimeMillis());
        // The flag is sent as an int: 1 for offline and 0 otherwise.
        bundle.putInt("is_offline_ad", offline ? 1 : 0);
        bundle.putInt("source", source);
        EventBuilder builder = new EventBuilder("ad_filter", 8765);
        builder.setParams(bundle);
        builder.report();
    }
}
