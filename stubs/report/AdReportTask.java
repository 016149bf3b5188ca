// Stand-in for the Hisavana SDK's impression report (not served): an analytics event of an ad's impression.
package report;

import android.os.Bundle;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import event.EventBuilder;

public final class AdReportTask implements Runnable {
    public final AdsDTO ad;
    public final int kind;

    public AdReportTask(AdsDTO ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (ad == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("ad_creative_id", ad.getAdCreativeId());
        bundle.putString("code_seat_id", ad.getCodeSeatId());
        new EventBuilder("ad_impression", 8765).setParams(bundle).send();
    }
}
