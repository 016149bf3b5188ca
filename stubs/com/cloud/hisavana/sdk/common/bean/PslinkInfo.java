// Stand-in for the Hisavana SDK's store-link bean (not served): the app info of a download ad.
package com.cloud.hisavana.sdk.common.bean;

public class PslinkInfo {
    private String iconUri;
    private String gaid;
    private String showId;
    private String appPackageName;
    private boolean offlineAd;
    private String showTrackingSecretKey;

    public String getIconUri() { return iconUri; }
    public void setIconUri(String iconUri) { this.iconUri = iconUri; }
    public String getGaid() { return gaid; }
    public void setGaid(String gaid) { this.gaid = gaid; }
    public String getShowId() { return showId; }
    public void setShowId(String showId) { this.showId = showId; }
    public String getAppPackageName() { return appPackageName; }
    public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
    public boolean getOfflineAd() { return offlineAd; }
    public void setOfflineAd(boolean offlineAd) { this.offlineAd = offlineAd; }
    public String getShowTrackingSecretKey() { return showTrackingSecretKey; }
    public void setShowTrackingSecretKey(String showTrackingSecretKey) { this.showTrackingSecretKey = showTrackingSecretKey; }
}
