// Stand-in for the Hisavana SDK's banner engine under a shortened name (not served): a BaseAd of one banner ad, with the settings that its view hands on.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.adview.AdView;

public class G_2 extends BaseAd {
    /** The banner's ad, once loaded. */
    public AdsDTO J;
    public CopyOnWriteArrayList O;
    public AdView L;
    public f0_2 I;
    public boolean N;
    public boolean E;
    public boolean w;
    public boolean M;

    public G_2(int codeSeatType, String codeSeatId) {
        super(codeSeatType, codeSeatId);
    }

    @Override
    public void onLoadSuccess(List<? extends AdsDTO> ads) {
        onOnlineAdLoaded(1, ads);
    }

    @Override
    public void onLoadFinished(List<? extends AdsDTO> ads) {
        J = ads == null || ads.isEmpty() ? null : ads.get(0);
    }

    @Override
    public List<AdsDTO> getAds() {
        List<AdsDTO> ads = new ArrayList<>();
        if (J != null) ads.add(J);
        return ads;
    }
}
