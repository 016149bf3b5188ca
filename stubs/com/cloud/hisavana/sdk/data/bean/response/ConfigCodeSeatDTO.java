// Stand-in for the Hisavana SDK's code-seat config bean (not served): one ad seat of the cloud config and its local counters.
package com.cloud.hisavana.sdk.data.bean.response;

public class ConfigCodeSeatDTO {
    private String codeSeatId;
    private int localOfflineAdCacheCount;

    public String getCodeSeatId() { return codeSeatId; }
    public void setCodeSeatId(String codeSeatId) { this.codeSeatId = codeSeatId; }
    public int getLocalOfflineAdCacheCount() { return localOfflineAdCacheCount; }
    public void setLocalOfflineAdCacheCount(int localOfflineAdCacheCount) { this.localOfflineAdCacheCount = localOfflineAdCacheCount; }
}
