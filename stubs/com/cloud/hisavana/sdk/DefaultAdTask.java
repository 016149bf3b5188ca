// Stand-in for the Hisavana SDK's default-ad fetch (not served): takes up to adCount default ads of the seat, whose material is kept, from the default_ad rows.
package com.cloud.hisavana.sdk;

import android.text.TextUtils;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO;

import java.util.ArrayList;
import java.util.List;

public final class DefaultAdTask implements Runnable {
    public final DefaultAdLoader.FetchTask fetchTask;

    public DefaultAdTask(DefaultAdLoader.FetchTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void run() {
        new SdkDbTask(this::deliver).run();
    }

    private Object deliver() {
        ArrayList<AdsDTO> ads = new ArrayList<>();
        List<DefaultAdDTO> stored = fetchTask.codeSeatId == null ? null : NativeAdHolder.instance.get(fetchTask.codeSeatId);
        if (stored != null) {
            for (DefaultAdDTO defaultAd : stored) {
                if (ads.size() >= fetchTask.adCount) break;
                if (TextUtils.isEmpty(defaultAd.getFilePath()) || TextUtils.isEmpty(defaultAd.getAdBeanJson())) continue;
                AdsDTO ad = com.google.firebase.b_2.p(AdsDTO.class, defaultAd.getAdBeanJson());
                if (ad == null) continue;
                ad.setSource(4);
                ad.setFilePath(defaultAd.getFilePath());
                ads.add(ad);
            }
        }
        fetchTask.callback.onResult(ads, "default");
        return null;
    }
}
