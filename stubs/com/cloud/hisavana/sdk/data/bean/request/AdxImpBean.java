// Stand-in for the Hisavana SDK's impression request bean (not served): what one ad request asks for.
package com.cloud.hisavana.sdk.data.bean.request;

import org.json.JSONObject;

import java.util.Map;

public class AdxImpBean {
    public int adt;
    public String pmid;
    public int mAdCount;
    public String requestId;
    public int requestType;
    public String triggerId;
    public String gameName;
    public String gameScene;
    public Map<String, Object> extInfo;
    public boolean supportEw;
    public long requestTs;
    public boolean isAutoPlayVideoAd;
    public boolean offlineAdEnable;
    public int cacheAdCount;
    public int mTriggerNetState;
    public int isTimeOut;
    public boolean offlineAd;

    public long getRequestTs() {
        return requestTs;
    }

    /** The extra request info as a JSON object, or null when there is none. */
    public String getExtInfoJson() {
        return extInfo == null || extInfo.isEmpty() ? null : new JSONObject(extInfo).toString();
    }

    @Override
    public String toString() {
        return "AdxImpBean{adt=" + adt + ", pmid=" + pmid + ", requestId=" + requestId + ", triggerId=" + triggerId + "}";
    }
}
