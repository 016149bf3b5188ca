// Stand-in for the Hisavana SDK's banner engine (not served): a BaseAd of one banner ad, with the settings that its view hands on.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.adview.AdView;

public class BannerAd extends BaseAd {
    /** The banner's ad, once loaded. */
    public AdsDTO ad;
    public CopyOnWriteArrayList O;
    public AdView adView;
    public BannerViewHelper viewHelper;
    public boolean closeDirectlyWithoutJumping;
    public boolean containVulgarContent;
    public boolean currActivityFullscreen;
    public boolean hideAdCloseView;

    public BannerAd(int codeSeatType, String codeSeatId) {
        super(codeSeatType, codeSeatId);
    }

    @Override
    public void onLoadSuccess(List<? extends AdsDTO> ads) {
        onOnlineAdLoaded(1, ads);
    }

    @Override
    public void onLoadFinished(List<? extends AdsDTO> ads) {
        ad = ads == null || ads.isEmpty() ? null : ads.get(0);
    }

    @Override
    public List<AdsDTO> getAds() {
        List<AdsDTO> ads = new ArrayList<>();
        if (ad != null) ads.add(ad);
        return ads;
    }
}
