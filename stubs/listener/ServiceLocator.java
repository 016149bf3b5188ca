// Stand-in for the Hisavana SDK's impression base (not served): an ad's impression is logged before its owner hears of it.
package listener;

public class ServiceLocator {
    public void onImpression(Object ad) {
        com.cloud.hisavana.sdk.AdSdkLogger.getInstance().log(3, "ssp", "impression " + ad);
    }
}
