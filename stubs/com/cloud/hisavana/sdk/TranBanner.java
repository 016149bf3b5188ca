// Stand-in for the Hisavana SDK's web banner engine (not served): a banner ad whose image is fetched before it fills.
package com.cloud.hisavana.sdk;

import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class TranBanner extends BaseAd {
    public BannerWebContent webContent;
    public ViewGroup container;
    public AdsDTO platformAd;
    public Handler handler;

    public TranBanner(String codeSeatId) {
        super(2, codeSeatId);
    }

    public void cleanupView() {
        if (container != null) container.removeAllViews();
    }

    public static void clearState(TranBanner banner) {
        banner.platformAd = null;
    }

    /** The banner's page failed to load. */
    public void onWebLoadError() {
        onLoadError(TaErrorCode.ERROR_AD_MATERIAL_TAKE_FAILED, 1);
    }

    @Override
    public void onLoadSuccess(List<? extends AdsDTO> ads) {
        AdsDTO ad = ads == null || ads.isEmpty() ? null : ads.get(0);
        if (ad == null || TextUtils.isEmpty(ad.getAdImgUrl())) {
            onLoadError(TaErrorCode.ERROR_AD_MATERIAL_TAKE_FAILED, 1);
            return;
        }
        DownloadCounter counter = new DownloadCounter(ad, new BannerLoadTask(this, 0));
        counter.imageCounter = new AtomicInteger(1);
        loader.ImageDownloader.download(ad.getAdImgUrl(), ad, 2, false, new ImageLoadHandler(ImageLoadHandler.LOAD_BANNER_IMG, counter, ad));
    }

    @Override
    public void onLoadFinished(List<? extends AdsDTO> ads) {
        platformAd = ads == null || ads.isEmpty() ? null : ads.get(0);
    }

    @Override
    public List<AdsDTO> getAds() {
        List<AdsDTO> ads = new ArrayList<>();
        if (platformAd != null) ads.add(platformAd);
        return ads;
    }
}
