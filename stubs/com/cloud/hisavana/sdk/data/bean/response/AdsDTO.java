// Stand-in for the Hisavana SDK's ad bean (not served): one ad of a response, as the SDK's callers read it.
package com.cloud.hisavana.sdk.data.bean.response;

import java.util.List;
import com.cloud.hisavana.sdk.common.bean.PslinkInfo;
import com.cloud.hisavana.sdk.common.bean.VastData;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;

public class AdsDTO extends AdsProtocolBean implements Cloneable, java.io.Serializable {
    private int maxShowCount;
    private String adCreativeId;
    private String codeSeatId;
    private String rid;
    private String advertiserId;
    private String triggerId;
    private String uuid;
    private Integer dspType;
    private Integer materialType = 0;
    private Integer pullNewestLive;
    private int source;
    private int showNum;
    private int tableId;
    private int isEffectiveShow;
    private int adRequestVer;
    private String displayRule;
    private Double firstPrice;
    private Double secondPrice;
    private Double auctionSecondPrice;
    private long fill_ts;
    private int codeSeatType;
    private String planId;
    private String adGroupId;
    private String clickLink;
    private boolean jumpToHalfscreen;
    private int viewHeight;
    private int viewWidth;
    private String halfScreenType;
    private boolean pslinkInfoStatus;
    private int trackType;
    /** Epoch milliseconds after which the ad may no longer be shown; 0 for none. */
    private long expireTime;
    private boolean offlineAd;
    private boolean interactiveAd;
    private boolean vastTypeAd;
    private boolean downloadAd;
    private boolean fromLocal;
    private boolean updateClickUrl;
    private boolean adxAscribeRetryEnable;
    private Boolean testResponse = Boolean.FALSE;
    private Boolean optimizeTracking;
    private Integer fullScreenFlag;
    private String abTest;
    private String extInfo;
    private String adSeatType;
    private String offlineH5Url;
    private String filePath;
    private String packageName;
    private String psPackageName;
    private String appInfo;
    private String adImgUrl;
    private String clickUrl;
    private String deepLinkUrl;
    private String adChoiceClickUrl;
    private String rtbAdm;
    private String viewJson;
    private String showTrackingSecretKey;
    private String scales;
    private Integer materialWith;
    private Integer materialHeight;
    private List<String> showTrackingUrls;
    private List<String> clickTrackingUrls;
    private List<String> storeDeeplink;
    private transient AdxImpBean impBeanRequest;
    private PslinkInfo pslinkInfo;
    private VastData videoInfo;
    private NativeBean nativeObject;

    public String getAdCreativeId() { return adCreativeId; }
    public void setAdCreativeId(String adCreativeId) { this.adCreativeId = adCreativeId; }
    public String getCodeSeatId() { return codeSeatId; }
    public void setCodeSeatId(String codeSeatId) { this.codeSeatId = codeSeatId; }
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    public String getAdvertiserId() { return advertiserId; }
    public void setAdvertiserId(String advertiserId) { this.advertiserId = advertiserId; }
    public String getTriggerId() { return triggerId; }
    public void setTriggerId(String triggerId) { this.triggerId = triggerId; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public Integer getDspType() { return dspType; }
    public void setDspType(Integer dspType) { this.dspType = dspType; }
    public Integer getMaterialType() { return materialType; }
    public void setMaterialType(Integer materialType) { this.materialType = materialType; }
    public Integer getPullNewestLive() { return pullNewestLive; }
    public void setPullNewestLive(Integer pullNewestLive) { this.pullNewestLive = pullNewestLive; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
    public int getShowNum() { return showNum; }
    public void setShowNum(int showNum) { this.showNum = showNum; }
    public int getTableId() { return tableId; }
    public void setTableId(int tableId) { this.tableId = tableId; }
    public int getIsEffectiveShow() { return isEffectiveShow; }
    public void setIsEffectiveShow(int isEffectiveShow) { this.isEffectiveShow = isEffectiveShow; }
    public int getAdRequestVer() { return adRequestVer; }
    public void setAdRequestVer(int adRequestVer) { this.adRequestVer = adRequestVer; }
    public String getDisplayRule() { return displayRule; }
    public void setDisplayRule(String displayRule) { this.displayRule = displayRule; }
    public Double getFirstPrice() { return firstPrice; }
    public void setFirstPrice(Double firstPrice) { this.firstPrice = firstPrice; }
    public Double getSecondPrice() { return secondPrice; }
    public void setSecondPrice(Double secondPrice) { this.secondPrice = secondPrice; }
    public Double getAuctionSecondPrice() { return auctionSecondPrice; }
    public void setAuctionSecondPrice(Double auctionSecondPrice) { this.auctionSecondPrice = auctionSecondPrice; }
    public long getFill_ts() { return fill_ts; }
    public long getExpireTime() { return expireTime; }
    public void setExpireTime(long expireTime) { this.expireTime = expireTime; }
    public void setFill_ts(long fill_ts) { this.fill_ts = fill_ts; }
    public boolean isOfflineAd() { return offlineAd; }
    public void setOfflineAd(boolean offlineAd) { this.offlineAd = offlineAd; }
    public boolean isInteractiveAd() { return interactiveAd; }
    public void setInteractiveAd(boolean interactiveAd) { this.interactiveAd = interactiveAd; }
    public boolean isVastTypeAd() { return vastTypeAd; }
    public void setVastTypeAd(boolean vastTypeAd) { this.vastTypeAd = vastTypeAd; }
    public boolean isDownloadAd() { return downloadAd; }
    public void setDownloadAd(boolean downloadAd) { this.downloadAd = downloadAd; }
    /** Whether the ad's files are the app's own local ones rather than ones in the disk cache. */
    public boolean isFromLocal() { return fromLocal; }
    public void setFromLocal(boolean fromLocal) { this.fromLocal = fromLocal; }
    public boolean isUpdateClickUrl() { return updateClickUrl; }
    public void setUpdateClickUrl(boolean updateClickUrl) { this.updateClickUrl = updateClickUrl; }
    public boolean getAdxAscribeRetryEnable() { return adxAscribeRetryEnable; }
    public void setAdxAscribeRetryEnable(boolean adxAscribeRetryEnable) { this.adxAscribeRetryEnable = adxAscribeRetryEnable; }
    public Boolean getTestResponse() { return testResponse; }
    public void setTestResponse(Boolean testResponse) { this.testResponse = testResponse; }
    public Boolean getOptimizeTracking() { return optimizeTracking; }
    public void setOptimizeTracking(Boolean optimizeTracking) { this.optimizeTracking = optimizeTracking; }
    public Integer getFullScreenFlag() { return fullScreenFlag; }
    public void setFullScreenFlag(Integer fullScreenFlag) { this.fullScreenFlag = fullScreenFlag; }
    public String getAbTest() { return abTest; }
    public void setAbTest(String abTest) { this.abTest = abTest; }
    public String getExtInfo() { return extInfo; }
    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
    public String getAdSeatType() { return adSeatType; }
    public void setAdSeatType(String adSeatType) { this.adSeatType = adSeatType; }
    public String getOfflineH5Url() { return offlineH5Url; }
    public void setOfflineH5Url(String offlineH5Url) { this.offlineH5Url = offlineH5Url; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getPsPackageName() { return psPackageName; }
    public void setPsPackageName(String psPackageName) { this.psPackageName = psPackageName; }
    public String getAppInfo() { return appInfo; }
    public void setAppInfo(String appInfo) { this.appInfo = appInfo; }
    public String getAdImgUrl() { return adImgUrl; }
    public void setAdImgUrl(String adImgUrl) { this.adImgUrl = adImgUrl; }
    public String getClickUrl() { return clickUrl; }
    public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }
    public String getDeepLinkUrl() { return deepLinkUrl; }
    public void setDeepLinkUrl(String deepLinkUrl) { this.deepLinkUrl = deepLinkUrl; }
    public String getAdChoiceClickUrl() { return adChoiceClickUrl; }
    public void setAdChoiceClickUrl(String adChoiceClickUrl) { this.adChoiceClickUrl = adChoiceClickUrl; }
    public String getRtbAdm() { return rtbAdm; }
    public void setRtbAdm(String rtbAdm) { this.rtbAdm = rtbAdm; }
    public String getViewJson() { return viewJson; }
    public void setViewJson(String viewJson) { this.viewJson = viewJson; }
    public String getShowTrackingSecretKey() { return showTrackingSecretKey; }
    public void setShowTrackingSecretKey(String showTrackingSecretKey) { this.showTrackingSecretKey = showTrackingSecretKey; }
    public String getScales() { return scales; }
    public void setScales(String scales) { this.scales = scales; }
    public Integer getMaterialWith() { return materialWith; }
    public void setMaterialWith(Integer materialWith) { this.materialWith = materialWith; }
    public Integer getMaterialHeight() { return materialHeight; }
    public void setMaterialHeight(Integer materialHeight) { this.materialHeight = materialHeight; }
    public List<String> getShowTrackingUrls() { return showTrackingUrls; }
    public void setShowTrackingUrls(List<String> showTrackingUrls) { this.showTrackingUrls = showTrackingUrls; }
    public List<String> getClickTrackingUrls() { return clickTrackingUrls; }
    public void setClickTrackingUrls(List<String> clickTrackingUrls) { this.clickTrackingUrls = clickTrackingUrls; }
    public List<String> getStoreDeeplink() { return storeDeeplink; }
    public void setStoreDeeplink(List<String> storeDeeplink) { this.storeDeeplink = storeDeeplink; }
    public AdxImpBean getImpBeanRequest() { return impBeanRequest; }
    public void setImpBeanRequest(AdxImpBean impBeanRequest) { this.impBeanRequest = impBeanRequest; }
    public PslinkInfo getPslinkInfo() { return pslinkInfo; }
    public void setPslinkInfo(PslinkInfo pslinkInfo) { this.pslinkInfo = pslinkInfo; }
    public VastData getVideoInfo() { return videoInfo; }
    public void setVideoInfo(VastData videoInfo) { this.videoInfo = videoInfo; }
    public NativeBean getNativeObject() { return nativeObject; }
    public void setNativeObject(NativeBean nativeObject) { this.nativeObject = nativeObject; }

    public int getCodeSeatType() { return codeSeatType; }
    public String getPlanId() { return planId; }
    public String getAdGroupId() { return adGroupId; }
    public String getClick_link() { return clickLink; }
    public boolean isJumpToHalfscreen() { return jumpToHalfscreen; }
    public int getViewHeight() { return viewHeight; }
    public int getViewWidth() { return viewWidth; }
    public String getHalfScreenType() { return halfScreenType; }
    public boolean getPslinkInfoStatus() { return pslinkInfoStatus; }
    public int getTrackType() { return trackType; }
    /** Marks the ad as one that opens in the interactive click mode. */
    public void setInteractiveAd() { this.interactiveAd = true; }

    @Override
    public AdsDTO clone() {
        try {
            return (AdsDTO) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
    public int getMaxShowCount() { return maxShowCount; }
}
