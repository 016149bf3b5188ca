// Stand-in for the Hisavana SDK's exposure report (not served): sends the valid or invalid exposure event of an ad.
package report;

import android.os.Bundle;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import event.EventBuilder;

public final class ExposureReportTask implements Runnable {
    public final AdsDTO ad;
    public final int type;

    public ExposureReportTask(AdsDTO ad, int type) {
        this.ad = ad;
        this.type = type;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString("ad_creative_id", ad.getAdCreativeId());
        bundle.putString("show_id", ad.getUuid());
        bundle.putInt("is_effective_show", ad.getIsEffectiveShow());
        bundle.putInt("type", type);
        new EventBuilder("ad_exposure", 8765).setParams(bundle).send();
    }
}
