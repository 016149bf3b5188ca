// Stand-in for the Hisavana SDK's ad helper (not served): copies of loaded ads; ad-form submission goes to the ad service, which is not rebuilt, so it is logged.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.ArrayList;
import java.util.List;

public final class RewardedAdNotifier {
    public static void submitForm(int retryCount, String formBody) {
        AdSdkLogger.getInstance().d(3, "ssp", "submit form " + retryCount + " " + formBody);
    }

    /** The ad's material is downloaded. */
    public static void onAdDownloaded(AdsDTO ad) {
        AdSdkLogger.getInstance().d(3, "ssp", "material downloaded " + ad.getAdCreativeId());
    }

    /** All images of the ad are in. */
    public static void notifyImagesReady(AdsDTO ad) {
        AdSdkLogger.getInstance().d(3, "Rewarded", "images ready " + ad.getAdCreativeId());
    }

    /** Clones of the ads, so the app's copies don't change the SDK's. */
    public static ArrayList<AdsDTO> copyAds(List<AdsDTO> ads) {
        ArrayList<AdsDTO> copies = new ArrayList<>();
        if (ads != null) {
            for (AdsDTO ad : ads) {
                if (ad != null) copies.add(ad.clone());
            }
        }
        return copies;
    }
}
