// Stand-in for the Hisavana SDK's fill report (not served): an analytics event of a load's result, logged.
package report;

import android.os.Bundle;

import java.util.ArrayList;

import event.EventBuilder;

public final class AdsReportTask implements Runnable {
    private final Bundle bundle = new Bundle();

    public AdsReportTask(ArrayList ads, String triggerId, int triggerNetState, String requestId, int requestFrom,
                         long duration, String codeSeatId, boolean offlineAdEnable, String sessionId, int offlineAdCount) {
        bundle.putInt("ad_count", ads.size());
        bundle.putString("trigger_id", triggerId);
        bundle.putInt("ad_trigger_status", triggerNetState);
        bundle.putString("request_id", requestId);
        bundle.putInt("request_from", requestFrom);
        bundle.putLong("fill_time", duration);
        bundle.putString("code_seat_id", codeSeatId);
        bundle.putInt("offline_ad_enable", offlineAdEnable ? 1 : 0);
        bundle.putString("session_id", sessionId);
        bundle.putInt("offline_ad_count", offlineAdCount);
    }

    @Override
    public void run() {
        new EventBuilder("ad_ssp_fill", 8765).setParams(bundle).send();
    }
}
