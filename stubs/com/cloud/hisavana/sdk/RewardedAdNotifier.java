// Stand-in for the Hisavana SDK's ad helper (not served): ad-form submission goes to the ad service, which is not rebuilt, so it is logged.
package com.cloud.hisavana.sdk;

public final class RewardedAdNotifier {
    public static void submitForm(int retryCount, String formBody) {
        AdSdkLogger.getInstance().d(3, "ssp", "submit form " + retryCount + " " + formBody);
    }
}
