/*
 * Captures seven request details at construction and, when run, sends them as one
 * "media_call_request" analytics event. `run` fills a fresh bundle from the fields, the app id and
 * the current time, adds common fields last, and sends through EventBuilder. The game name, game
 * scene and extension info are always sent as null.
 */
package ads.report;

import android.os.Bundle;

import com.cloud.hisavana.net.NetGroup;

import util.BundleFactory;
import config.AppInfo;
import event.EventBuilder;

public final class MediaCallRequestTask implements Runnable {
    public final boolean offlineAdEnable;
    public final int adType;
    public final String triggerId;
    public final String codeSeatId;
    public final int adCount;
    public final int adTriggerStatus;
    /**
     * Sent as a string, not as an int, so 0 is reported as "0".
     */
    public final int errorCode;

    public MediaCallRequestTask(boolean offlineAdEnable, int adType, String triggerId, String codeSeatId, int adCount, int adTriggerStatus, int errorCode) {
        this.offlineAdEnable = offlineAdEnable;
        this.adType = adType;
        this.triggerId = triggerId;
        this.codeSeatId = codeSeatId;
        this.adCount = adCount;
        this.adTriggerStatus = adTriggerStatus;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        Bundle logBundle = BundleFactory.create(null);
        logBundle.putInt("offline_ad_enable", this.offlineAdEnable ? 1 : 0);
        logBundle.putInt("ad_type", this.adType);
        logBundle.putString("trigger_id", this.triggerId);
        logBundle.putString("app_id", AppInfo.appId);
        logBundle.putString("code_seat_id", this.codeSeatId);
        // The timestamp is taken when the task runs, not when it was created.
        logBundle.putLong("event_ts", System.currentTimeMillis());
        logBundle.putInt("ad_count", this.adCount);
        logBundle.putInt("ad_trigger_status", this.adTriggerStatus);
        logBundle.putInt("is_retreatad", 0);
        logBundle.putString("game_name", null);
        logBundle.putString("game_scene", null);
        logBundle.putString("ext_info", null);
        logBundle.putString("error_code", String.valueOf(this.errorCode));
        int bucketId;
        // net_bucket_id is included only when bucketing is enabled and the id is positive.
        if (NetGroup.bucketEnabled && (bucketId = NetGroup.bucketId) > 0) {
            logBundle.putInt("net_bucket_id", bucketId);
        }
        BundleFactory.appendCommon(logBundle);
        EventBuilder eventBuilder = new EventBuilder("media_call_request", 8765);
        eventBuilder.setParams(logBundle);
        eventBuilder.send();
    }
}
