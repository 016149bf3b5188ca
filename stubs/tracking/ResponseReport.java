// Stand-in for the Hisavana SDK's response report (not served): an analytics event of an ad response, logged.
package tracking;

import android.os.Bundle;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;

import java.util.List;

import event.EventBuilder;

public final class ResponseReport {
    public static void send(List ads, TaErrorCode error, AdxImpBean impBean, int offlineAdCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("ad_count", ads == null ? 0 : ads.size());
        bundle.putInt("error_code", error == null ? 0 : error.getErrorCode());
        bundle.putString("code_seat_id", impBean == null ? null : impBean.pmid);
        bundle.putString("request_id", impBean == null ? null : impBean.requestId);
        bundle.putInt("offline_ad_count", offlineAdCount);
        new EventBuilder("ad_ssp_return", 8765).setParams(bundle).send();
    }
}
