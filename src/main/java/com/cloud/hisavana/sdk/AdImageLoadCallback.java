/*
 * Takes the result of one material download for an ad and feeds it into the ad's DownloadCounter.
 * On success, a type 1 image becomes the pslink icon uri. An interactive ad tracks the result and
 * has its downloaded material decompressed, with an OfflineAdManager of kind 7 taking the result.
 * Any other ad counts one finished download. On failure, an interactive ad tracks code 1, and the
 * counter is told to fail with the given error.
 */
package com.cloud.hisavana.sdk;

import android.text.TextUtils;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.util.MediaFileUtil;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import callback.AdLoadCallback;
import stat.BundleFactory;

/**
 * 广告图片下载回调
 */
public final class AdImageLoadCallback extends AdLoadCallback {

    /**
     * Shared with the ad's other downloads. Its ad gets the icon and the tracking, while this.ad
     * decides which path a result takes.
     */
    public final DownloadCounter counter;
    public final int type;
    public final AdsDTO ad;

    public AdImageLoadCallback(DownloadCounter counter, int type, AdsDTO ad) {
        super(8);
        this.counter = counter;
        this.type = type;
        this.ad = ad;
    }

    @Override
    public final void onRequestSuccess(int requestId, AdImage image) {
        DownloadCounter downloadCounterRef = this.counter;
        int type = this.type;
        AdsDTO adsDTOItem = downloadCounterRef.ad;

        // Only type 1 downloads set the icon uri, and only when the ad has pslink info and the
        // image has a non-empty file path.
        if (type == 1 && adsDTOItem.getPslinkInfo() != null && image != null && !TextUtils.isEmpty(image.getFilePath())) {
            adsDTOItem.getPslinkInfo().setIconUri(MediaFileUtil.getFileUri(image.getFilePath()));
        }
        AdsDTO adsDTO = this.ad;
        if (adsDTO.isInteractiveAd()) {
            BundleFactory.trackInteractive(adsDTOItem, 0);
            if (image != null) {
                MediaFileUtil.decompressMaterial(adsDTO, image.getFilePath(), new OfflineAdManager(this, 7));
            } else {
                // A null image has no file to decompress, so the counter fails with the decompress
                // error.
                downloadCounterRef.notifyFailed(TaErrorCode.ERROR_ZIP_MATERIAL_DECOMPRESS_FAILED);
            }
        } else {
            // The counter reports the ad as loaded only when this brings its count to zero or
            // below.
            DownloadCounter.calculateDownloadCount(downloadCounterRef, adsDTO);
        }
    }

    @Override
    public final void onRequestError(TaErrorCode taErrorCode) {
        boolean interactiveAd = this.ad.isInteractiveAd();
        DownloadCounter downloadCounterRef = this.counter;
        if (interactiveAd) {
            BundleFactory.trackInteractive(downloadCounterRef.ad, 1);
        }
        downloadCounterRef.notifyFailed(taErrorCode);
    }
}
