// Stand-in for the Hisavana SDK's report bundles (not served): the parameter bundle of an analytics event, and the result report of a request.
package report;

import android.os.Bundle;
import android.util.Log;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;

import java.util.List;

public final class BundleFactory {
    public static Bundle create(Bundle base) {
        return base == null ? new Bundle() : new Bundle(base);
    }

    /** Reports an interactive ad's icon download (0 done, 1 failed). */
    public static void reportIconDownload(com.cloud.hisavana.sdk.data.bean.response.AdsDTO ad, int result) {
        com.cloud.hisavana.sdk.AdSdkLogger.getInstance().d(Log.DEBUG, "ssp", "icon download " + ad.getAdCreativeId() + " " + result);
    }

    /** Reports the result of an ad request. */
    public static void sendResult(List ads, TaErrorCode error, AdxImpBean impBean, int source) {
        tracking.ResponseReport.send(ads, error, impBean, source);
    }
}
