// Stand-in for the Hisavana SDK's ad checks (not served): expiry, material readiness and whether a kept ad can fill.
package com.cloud.hisavana.sdk.common.util;

import android.text.TextUtils;

import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.io.File;

public final class AdUtils {
    /** The cache type of downloaded ad images. */
    public static final int IMAGE_CACHE = 2;

    public static boolean isExpired(AdsDTO ad) {
        return ad.getExpireTime() > 0 && ad.getExpireTime() < System.currentTimeMillis();
    }

    /** Whether the ad's image is downloaded; an offline ad also must not have expired. */
    public static boolean isMaterialReady(AdsDTO ad, boolean offline) {
        if (offline && isExpired(ad)) {
            return false;
        }
        String image = ad.getAdImgUrl();
        return !TextUtils.isEmpty(image) && new File(DiskLruCacheUtil.getCachePath(IMAGE_CACHE, image)).isFile();
    }

    /** The ad's state for the logs: expired, ready, or waiting for its material. */
    public static String computeStatus(AdsDTO ad, boolean offline) {
        if (offline && isExpired(ad)) {
            return "expired";
        }
        return isMaterialReady(ad, offline) ? "ready" : "material missing";
    }

    /** A cached ad whose time is over. */
    public static boolean isCacheAdEnd(AdsDTO ad) {
        return isExpired(ad);
    }

    /** An offline ad can only be shown with a material to show offline. */
    public static boolean isOfflineAdEfficient(AdsDTO ad) {
        return !ad.isOfflineAd() || !TextUtils.isEmpty(ad.getAdImgUrl()) || !TextUtils.isEmpty(ad.getOfflineH5Url());
    }

    public static boolean isInvalid(AdsDTO ad) {
        return isExpired(ad);
    }

    public static boolean isAdInvalid(AdsDTO ad) {
        return ad == null || isExpired(ad);
    }

    /** 0 when a kept ad can fill now; 2 when it needs its material and the material is not kept. */
    public static int validateAd(AdsDTO ad, boolean noNetwork) {
        if ((noNetwork || ad.isOfflineAd()) && !isMaterialReady(ad, ad.isOfflineAd())) {
            return 2;
        }
        return 0;
    }
}
