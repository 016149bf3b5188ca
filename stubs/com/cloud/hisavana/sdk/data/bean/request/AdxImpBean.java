// Stand-in for the Hisavana SDK's impression request bean (not served): what one ad request asks for.
package com.cloud.hisavana.sdk.data.bean.request;

public class AdxImpBean {
    public int adt;
    public String pmid;
    public int mAdCount;
    public String requestId;
    public int requestType;
    public String triggerId;
    public String gameName;
    public String gameScene;
    public String extInfo;
    public boolean supportEw;
    public long requestTs;
    public boolean isAutoPlayVideoAd;
    public boolean offlineAdEnable;
    public int cacheAdCount;
    public int mTriggerNetState;
    public int isTimeOut;

    @Override
    public String toString() {
        return "AdxImpBean{adt=" + adt + ", pmid=" + pmid + ", requestId=" + requestId + ", triggerId=" + triggerId + "}";
    }
}
