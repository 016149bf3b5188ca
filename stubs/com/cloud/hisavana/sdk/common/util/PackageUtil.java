// Stand-in for the Hisavana package helper: installed package info and the Palm-store ad check.
package com.cloud.hisavana.sdk.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public final class PackageUtil {
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** An ad whose click goes to the Palm store (a "palmplay" link). */
    public static boolean isPsAd(AdsDTO ad) {
        String link = ad.getClick_link();
        return link != null && link.startsWith("palmplay://");
    }
}
