// Stand-in for the Hisavana SDK's ad-request bean: what one ad request asked for.
package com.cloud.hisavana.sdk.data.bean.request;

import org.json.JSONObject;

import java.util.Map;

public class AdxImpBean {
    public String requestId;
    public String triggerId;
    public int requestType;
    public long requestTs;
    public boolean offlineAd;
    public boolean offlineAdEnable;
    public int adt;
    public String pmid;
    public int mAdCount;
    public String gameName;
    public String gameScene;
    public Map<String, Object> extInfo;

    public long getRequestTs() {
        return requestTs;
    }

    /** The extra request info as a JSON object, or null when there is none. */
    public String getExtInfoJson() {
        return extInfo == null || extInfo.isEmpty() ? null : new JSONObject(extInfo).toString();
    }
}
