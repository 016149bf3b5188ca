// Stand-in for the Hisavana SDK's ad checks (not served): expiry and material readiness.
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
}
