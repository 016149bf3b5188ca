// Stand-in for the Hisavana SDK's ad helper (not served): copies of loaded ads, landing pages opened in the browser; ad-form submission goes to the ad service, which is not rebuilt, so it is logged.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.ArrayList;
import java.util.List;

public final class RewardedAdNotifier {
    public static void submitForm(int retryCount, String formBody) {
        AdSdkLogger.getInstance().d(3, "ssp", "submit form " + retryCount + " " + formBody);
    }

    /** Opens the ad's landing page (its ad-choice page when one is set) in the browser. */
    public static void openLandingPage(android.content.Context context, AdsDTO ad, boolean adChoice, boolean fromNotification, Object extra) {
        String url = ad.getAdChoiceClickUrl() != null ? ad.getAdChoiceClickUrl() : ad.getClickUrl();
        if (url == null || url.isEmpty()) return;
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the ad's ad-choice page. */
    public static void showAdChoice(android.content.Context context, AdsDTO ad) {
        openLandingPage(context, ad, true, false, null);
    }

    /** The ad's material is downloaded. */
    public static void onAdDownloaded(AdsDTO ad) {
        AdSdkLogger.getInstance().d(3, "ssp", "material downloaded " + ad.getAdCreativeId());
    }

    /** All images of the ad are in. */
    public static void notifyImagesReady(AdsDTO ad) {
        AdSdkLogger.getInstance().d(3, "Rewarded", "images ready " + ad.getAdCreativeId());
    }

    /** A native info for each ad. */
    public static ArrayList<com.cloud.hisavana.sdk.common.bean.TaNativeInfo> toNativeInfos(List<AdsDTO> ads) {
        ArrayList<com.cloud.hisavana.sdk.common.bean.TaNativeInfo> infos = new ArrayList<>();
        for (AdsDTO ad : ads) {
            if (ad != null) infos.add(new com.cloud.hisavana.sdk.common.bean.TaNativeInfo(ad));
        }
        return infos;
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
