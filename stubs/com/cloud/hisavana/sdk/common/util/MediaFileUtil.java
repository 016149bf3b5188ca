// Stand-in for the Hisavana SDK's media file helper (not served): a VAST ad's main video goes through the material downloader.
package com.cloud.hisavana.sdk.common.util;

import com.cloud.hisavana.sdk.OfflineAdManager;
import com.cloud.hisavana.sdk.SplashAdHandler;
import com.cloud.hisavana.sdk.VideoAdEvent;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import loader.ImageDownloader;

public final class MediaFileUtil {
    /** Downloads the ad's main video for the splash load that the manager serves. */
    public static void loadVideo(OfflineAdManager manager, AdsDTO ad) {
        SplashAdHandler handler = (SplashAdHandler) manager.owner;
        String url = ad.getVideoInfo() == null || ad.getVideoInfo().getMainAd() == null ? null : ad.getVideoInfo().getMainAd().getMediaResource();
        if (url == null || url.isEmpty()) {
            handler.fail(TaErrorCode.NO_MAIN_VIDEO_DATA_ERROR);
        } else {
            ImageDownloader.download(url, ad, 3, true, new VideoAdEvent(0, handler, ad));
        }
    }
}
