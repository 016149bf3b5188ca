// Stand-in for the Hisavana SDK's ad bean (parsed from the ad server's JSON): the members its callers read.
package com.cloud.hisavana.sdk.data.bean.response;

import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;

public class AdsDTO extends AdsProtocolBean {
    private String uuid;
    private String adCreativeId;
    private String codeSeatId;
    private String rid;
    private String triggerId;
    private boolean offlineAd;
    private int source;
    private int adRequestVer;
    private String adImgUrl;
    /** Epoch milliseconds after which the ad may no longer be shown; 0 for none. */
    private long expireTime;
    private transient AdxImpBean impBeanRequest;
    private int codeSeatType;
    private String advertiserId;
    private String planId;
    private String adGroupId;
    private String clickLink;
    private boolean jumpToHalfscreen;
    private int materialType;
    private int viewHeight;
    private int viewWidth;
    private Boolean testResponse = Boolean.FALSE;
    private String halfScreenType;
    private boolean pslinkInfoStatus;
    private int trackType;
    private String displayRule;
    private int maxShowCount;
    private int showNum;
    private Double firstPrice;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getAdCreativeId() { return adCreativeId; }
    public void setAdCreativeId(String adCreativeId) { this.adCreativeId = adCreativeId; }
    public String getCodeSeatId() { return codeSeatId; }
    public void setCodeSeatId(String codeSeatId) { this.codeSeatId = codeSeatId; }
    public String getRid() { return rid; }
    public String getTriggerId() { return triggerId; }
    public boolean isOfflineAd() { return offlineAd; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
    public int getAdRequestVer() { return adRequestVer; }
    public String getAdImgUrl() { return adImgUrl; }
    public long getExpireTime() { return expireTime; }
    public int getMaxShowCount() { return maxShowCount; }
    public int getShowNum() { return showNum; }
    public Double getFirstPrice() { return firstPrice; }
    public String getDisplayRule() { return displayRule; }
    public void setDisplayRule(String displayRule) { this.displayRule = displayRule; }
    public AdxImpBean getImpBeanRequest() { return impBeanRequest; }
    public void setImpBeanRequest(AdxImpBean impBeanRequest) { this.impBeanRequest = impBeanRequest; }
    public int getCodeSeatType() { return codeSeatType; }
    public String getAdvertiserId() { return advertiserId; }
    public String getPlanId() { return planId; }
    public String getAdGroupId() { return adGroupId; }
    public String getClick_link() { return clickLink; }
    public boolean isJumpToHalfscreen() { return jumpToHalfscreen; }
    public int getMaterialType() { return materialType; }
    public int getViewHeight() { return viewHeight; }
    public int getViewWidth() { return viewWidth; }
    public Boolean getTestResponse() { return testResponse; }
    public String getHalfScreenType() { return halfScreenType; }
    public boolean getPslinkInfoStatus() { return pslinkInfoStatus; }
    public int getTrackType() { return trackType; }
}
