/*
 * Manages a splash ad shown inside a given container. For a non-bidding load, onLoadSuccess builds
 * a SplashAdHandler for the first ad and starts up to two downloads: the store image and the main
 * material. Bidding loads go straight to onOnlineAdLoaded. Show and close spend from a
 * forced-close time budget. Hide and start remove the container's views through a
 * SplashCloseRunnable of kind 1. closeAd notifies the load callback and releases storage.
 * onPrepare detaches and drops the handlers of earlier loads.
 */
package com.cloud.hisavana.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import ads.listeners.BannerNativeAdListener;
import com.cloud.hisavana.sdk.common.bean.VastData;
import com.cloud.hisavana.sdk.common.bean.VastMedia;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.util.MediaFileUtil;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;

import loader.ImageDownloader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 开屏管理类
 */
public final class SplashAd extends BaseAd {
    /**
     * Holds the handlers of loads started here, so onPrepare can clear each one's callback before
     * a new load.
     */
    public final CopyOnWriteArrayList<SplashAdHandler> loadHandlers = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so a write in onLoadFinished is seen by getAds on any thread.
     */
    public volatile AdsDTO currentAd;
    public final RelativeLayout container;
    /**
     * Kind 0 of SplashCloseRunnable, which calls closeAd when run.
     */
    public final SplashCloseRunnable closeAdRunnable = new SplashCloseRunnable(this, 0);
    public View adView;
    /**
     * Milliseconds left before a forced close. It starts at 10 seconds and is reduced by
     * updateRemainTime.
     */
    public long remainForceCloseAdTime = 10000L;
    /**
     * When the remaining time was last updated. 0 until the first update, on show, starts the count.
     */
    public long lastUpdateTime;
    public boolean containVulgarContent;
    public boolean currActivityFullscreen;
    public View logoLayout;
    public final SplashCloseHandler closeHandler = new SplashCloseHandler(this);

    public SplashAd(Context context, RelativeLayout relativeLayout) {
        super(4, "");
        this.container = relativeLayout;
        this.codeSeatId = "";
    }

    @Override
    public final void onTimeOut() {
        super.onTimeOut();
        // Storage is released on timeout as well as in closeAd and onAdStart.
        AdStorageHelper.INSTANCE.release();
    }

    @Override
    public final void onPrepare() {
        if (loadHandlers != null && loadHandlers.size() > 0) {
            for (SplashAdHandler splashAdHandler : loadHandlers) {
                if (splashAdHandler != null) {
                    splashAdHandler.callback = null;
                }
            }
            loadHandlers.clear();
        }
    }

    /**
     * Takes the time since the last update off the budget. For example, a budget of 10000 shown at
     * t=1000 only records the time. A close at t=4000 then leaves 7000.
     */
    public final void updateRemainTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // The first call has no earlier time, so it only starts the clock.
        if (lastUpdateTime > 0) {
            remainForceCloseAdTime -= currentTimeMillis - lastUpdateTime;
        }
        lastUpdateTime = currentTimeMillis;
        AdSdkLogger.getInstance().d(3, "TranSplash", "removeCloseMsg remainForceCloseAdTime " + remainForceCloseAdTime);
        // A spent budget goes back to the full 10 seconds instead of staying at or below zero.
        if (remainForceCloseAdTime <= 0) {
            remainForceCloseAdTime = 10000L;
        }
    }

    @Override
    public final void onAdShow() {
        updateRemainTime();
    }

    @Override
    public final void onAdClick() {
    }

    @Override
    public final void onAdHide() {
        // Fades the container out over 100 ms. Its views are removed once the delay has passed.
        View view = this.container;
        if (view != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
            alphaAnimation.setDuration(100L);
            view.startAnimation(alphaAnimation);
            view.postDelayed(new SplashCloseRunnable(this, 1), 100L);
        }
    }

    public final void closeAd() {
        AdSdkLogger.getInstance().d(3, "TranSplash", "splash ad close");
        updateRemainTime();
        BannerNativeAdListener listener = this.loadCallback;
        if (listener != null) {
            listener.onAdClosed();
        }
        AdStorageHelper.INSTANCE.release();
    }

    @Override
    public final void onAdStart() {
        AdStorageHelper.INSTANCE.release();
        if (this.container != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
            alphaAnimation.setDuration(0);
            alphaAnimation.start();
            // Here the delay is zero, so the container's views are removed on the next pass of its
            // message queue.
            this.container.postDelayed(new SplashCloseRunnable(this, 1), 0);
        }
    }

    @Override
    public final void onLoadSuccess(List list) {
        AdsDTO adsDTO = null;
        // Only the first ad of the list is used. A null or empty list leaves adsDTO null.
        if (list != null && !list.isEmpty()) {
            adsDTO = (AdsDTO) list.get(0);
        }
        if (this.isBidding) {
            onOnlineAdLoaded(1, list);
        } else {
            OfflineAdManager offlineAdManager = new OfflineAdManager(this, 8);
            SplashAdHandler splashAdHandler = new SplashAdHandler();
            splashAdHandler.started = false;
            splashAdHandler.ad = adsDTO;
            splashAdHandler.callback = offlineAdManager;
            loadHandlers.add(splashAdHandler);

            // The handler is added to loadHandlers before the null check, so a null ad fails
            // through the same callback.
            if (adsDTO == null) {
                splashAdHandler.fail(TaErrorCode.ERROR_AD_DATA_IS_NULL);
            } else if (!splashAdHandler.started) {
                splashAdHandler.started = true;
                String adMainUrl = "";
                // A VAST ad takes the media resource of its main ad, with null turned into an
                // empty string. Any other ad uses its image url.
                if (adsDTO.isVastTypeAd()) {
                    VastData videoInfo = adsDTO.getVideoInfo();
                    if (videoInfo != null) {
                        VastMedia mainAd = videoInfo.getMainAd();
                        if (mainAd != null) {
                            String mediaResource = mainAd.getMediaResource();
                            if (mediaResource == null) {
                                mediaResource = "";
                            }
                            adMainUrl = mediaResource;
                        }
                    }
                } else {
                    adMainUrl = adsDTO.getAdImgUrl();
                }
                AdSdkLogger.getInstance().d(3, "AdMediaUtil", "getAdMainUrl ---->  " + adMainUrl);
                // 商店图与主素材两项下载
                splashAdHandler.counter = new AtomicInteger(2);
                AdsProtocolBean.Ext ext = adsDTO.getExt();
                // A store flag above 0 means a store image is needed. An empty url fails the load;
                // otherwise the image is downloaded as type 6. Without the flag, the count drops
                // to 1 at once, so only the main material is awaited.
                if (ext != null && ext.getStoreFlag() > 0) {
                    if (TextUtils.isEmpty(ext.getStoreImageurl())) {
                        splashAdHandler.fail(TaErrorCode.ERROR_STORE_MATERIAL_TAKE_FAILED);
                    } else {
                        ImageDownloader.download(ext.getStoreImageurl(), adsDTO, 6, false, new StoreImageCallback(splashAdHandler, 0));
                    }
                } else {
                    splashAdHandler.counter.decrementAndGet();
                }
                // An empty main url fails the handler. VAST ads load their video. Other ads
                // download the image as type 8 when interactive, otherwise as type 2.
                if (!TextUtils.isEmpty(adMainUrl)) {
                    // A VideoAdEvent of kind 0 takes the result of an image download. A VAST video
                    // result goes to an OfflineAdManager of kind 4 instead.
                    VideoAdEvent videoAdEvent = new VideoAdEvent(0, splashAdHandler, adsDTO);
                    if (adsDTO.isVastTypeAd()) {
                        AdSdkLogger.getInstance().d(3, "SplashLoadManager", "loadVideo");
                        MediaFileUtil.loadVideo(new OfflineAdManager(splashAdHandler, 4), adsDTO);
                    } else {
                        ImageDownloader.download(adMainUrl, adsDTO, adsDTO.isInteractiveAd() ? 8 : 2, adsDTO.isInteractiveAd(), videoAdEvent);
                    }
                } else {
                    splashAdHandler.fail(TaErrorCode.ERROR_AD_MATERIAL_TAKE_FAILED);
                }
            }
        }
    }

    @Override
    public final void onLoadFinished(List list) {
        if (list != null && !list.isEmpty()) {
            // A null or empty list leaves the previous currentAd in place.
            currentAd = (AdsDTO) list.get(0);
        }
    }

    @Override
    public final List getAds() {
        // The list always has exactly one entry, and that entry is null before any load has
        // finished.
        ArrayList results = new ArrayList();
        results.add(currentAd);
        return results;
    }
}
