/*
 * Tracks the material downloads of one ad. Each finished download calls calculateDownloadCount,
 * which decrements imageCounter. When the count reaches zero or below, the listener is told the ad
 * loaded, the ad is added to the offline provider, and RewardedAdNotifier.onAdDownloaded is
 * called. notifyFailed passes only the first failure to the banner.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告资源下载状态处理
 */
public final class DownloadCounter {

    public final AdsDTO ad;
    public BannerLoadTask listener;
    /**
     * Set by the caller to the number of downloads still pending. While it is null, no download
     * completes the ad.
     */
    public AtomicInteger imageCounter;
    public boolean finished = false;

    public DownloadCounter(AdsDTO ad, BannerLoadTask listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public static void calculateDownloadCount(DownloadCounter downloadCounterRef, AdsDTO adsDTO) {
        AdSdkLogger.getInstance().d(3, "BannerDownload", "calculateDownloadCount imageCounter " + (downloadCounterRef.imageCounter == null ? "null" : downloadCounterRef.imageCounter.get()));

        AtomicInteger atomicInteger = downloadCounterRef.imageCounter;
        // With a count of 2, the first call leaves 1 and does nothing. The second call reaches 0
        // and completes the ad. Any call after that also passes the check, because the count goes
        // below zero.
        if (atomicInteger != null && atomicInteger.decrementAndGet() <= 0) {
            BannerLoadTask bannerDownloadListener = downloadCounterRef.listener;
            if (bannerDownloadListener != null) {
                bannerDownloadListener.onPlatformAdLoaded(adsDTO);
            }

            ArrayList arrayList = new ArrayList();
            arrayList.add(adsDTO);
            OfflineProviderManagerHolder.instance.addAds(arrayList);
            RewardedAdNotifier.onAdDownloaded(adsDTO);
        }
    }

    public final void notifyFailed(TaErrorCode taErrorCode) {
        // After the first failure, finished is true, so a second failed download reports nothing.
        if (!this.finished) {
            this.finished = true;
            BannerLoadTask bannerDownloadListener = this.listener;
            if (bannerDownloadListener != null) {
                bannerDownloadListener.banner.onLoadError(taErrorCode, 1);
            }
        }
    }

}
