// Stand-in for the Hisavana SDK's impression base (not served): an ad's impression is logged and each of its show tracking URLs requested (AdEventTask) before its owner hears of it; as the SDK's impression listener (app.service.AdImpressionListener) it is told through dispatch.
package listener;

import android.util.Log;

import com.cloud.hisavana.sdk.AdEventTask;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public class ImpressionReporter extends app.service.AdImpressionListener {
    @Override
    public void dispatch(Object ad) {
        onImpression(ad);
    }

    public void onImpression(Object ad) {
        com.cloud.hisavana.sdk.AdSdkLogger.getInstance().log(Log.DEBUG, "ssp", "impression " + ad);
        AdsDTO dto = ad instanceof TaNativeInfo ? ((TaNativeInfo) ad).getAdItem() : (AdsDTO) ad;
        if (dto == null || dto.getShowTrackingUrls() == null) return;
        for (String url : dto.getShowTrackingUrls()) new AdEventTask(url, dto).run();
    }
}
