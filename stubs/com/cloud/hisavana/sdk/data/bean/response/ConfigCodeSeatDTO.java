// Stand-in for the Hisavana SDK's code-seat config bean (not served): one ad seat of the cloud config and its local counters.
package com.cloud.hisavana.sdk.data.bean.response;

public class ConfigCodeSeatDTO {
    private String codeSeatId;
    private int codeSeatType;
    private boolean offlineAdEnable;
    private boolean lastOfflineAdEnable;
    private int fillTimeoutDuration;
    private String applicationId;
    private String adSeatType;
    private int offlineAdCacheCount;
    private int offlineAdRequestCount;
    private int offlineAdRequestTimeInterval;
    private int offlineAdRequestTimeIntervalNoAd;
    private int adShowCountLimit;
    private int carouselTime;
    private int carouselCount;
    private int showInterval;
    private boolean defaultConfig;
    private boolean crosslevelComparison;
    private int currentShowTimes;
    private String date;
    private long lastRequestAdTime;
    private boolean adRequestFail;
    private long lastShowAdTime;
    private int adRequestVer;
    private int localOfflineAdCacheCount;

    public String getCodeSeatId() { return codeSeatId; }
    public void setCodeSeatId(String codeSeatId) { this.codeSeatId = codeSeatId; }
    public int getCodeSeatType() { return codeSeatType; }
    public void setCodeSeatType(int codeSeatType) { this.codeSeatType = codeSeatType; }
    public boolean isOfflineAdEnable() { return offlineAdEnable; }
    public void setOfflineAdEnable(boolean offlineAdEnable) { this.offlineAdEnable = offlineAdEnable; }
    public boolean getLastOfflineAdEnable() { return lastOfflineAdEnable; }
    public void setLastOfflineAdEnable(boolean lastOfflineAdEnable) { this.lastOfflineAdEnable = lastOfflineAdEnable; }
    public int getFillTimeoutDuration() { return fillTimeoutDuration; }
    public void setFillTimeoutDuration(int fillTimeoutDuration) { this.fillTimeoutDuration = fillTimeoutDuration; }
    public String getApplicationId() { return applicationId; }
    public void setApplicationId(String applicationId) { this.applicationId = applicationId; }
    public String getAdSeatType() { return adSeatType; }
    public void setAdSeatType(String adSeatType) { this.adSeatType = adSeatType; }
    public int getOfflineAdCacheCount() { return offlineAdCacheCount; }
    public void setOfflineAdCacheCount(int offlineAdCacheCount) { this.offlineAdCacheCount = offlineAdCacheCount; }
    public int getOfflineAdRequestCount() { return offlineAdRequestCount; }
    public void setOfflineAdRequestCount(int offlineAdRequestCount) { this.offlineAdRequestCount = offlineAdRequestCount; }
    public int getOfflineAdRequestTimeInterval() { return offlineAdRequestTimeInterval; }
    public void setOfflineAdRequestTimeInterval(int offlineAdRequestTimeInterval) { this.offlineAdRequestTimeInterval = offlineAdRequestTimeInterval; }
    public int getOfflineAdRequestTimeIntervalNoAd() { return offlineAdRequestTimeIntervalNoAd; }
    public void setOfflineAdRequestTimeIntervalNoAd(int offlineAdRequestTimeIntervalNoAd) { this.offlineAdRequestTimeIntervalNoAd = offlineAdRequestTimeIntervalNoAd; }
    public int getAdShowCountLimit() { return adShowCountLimit; }
    public void setAdShowCountLimit(int adShowCountLimit) { this.adShowCountLimit = adShowCountLimit; }
    public int getCarouselTime() { return carouselTime; }
    public void setCarouselTime(int carouselTime) { this.carouselTime = carouselTime; }
    public int getCarouselCount() { return carouselCount; }
    public void setCarouselCount(int carouselCount) { this.carouselCount = carouselCount; }
    public int getShowInterval() { return showInterval; }
    public void setShowInterval(int showInterval) { this.showInterval = showInterval; }
    public boolean getDefaultConfig() { return defaultConfig; }
    public void setDefaultConfig(boolean defaultConfig) { this.defaultConfig = defaultConfig; }
    public boolean getCrosslevelComparison() { return crosslevelComparison; }
    public void setCrosslevelComparison(boolean crosslevelComparison) { this.crosslevelComparison = crosslevelComparison; }
    public int getCurrentShowTimes() { return currentShowTimes; }
    public void setCurrentShowTimes(int currentShowTimes) { this.currentShowTimes = currentShowTimes; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public long getLastRequestAdTime() { return lastRequestAdTime; }
    public void setLastRequestAdTime(long lastRequestAdTime) { this.lastRequestAdTime = lastRequestAdTime; }
    public boolean isAdRequestFail() { return adRequestFail; }
    public void setAdRequestFail(boolean adRequestFail) { this.adRequestFail = adRequestFail; }
    public long getLastShowAdTime() { return lastShowAdTime; }
    public void setLastShowAdTime(long lastShowAdTime) { this.lastShowAdTime = lastShowAdTime; }
    public int getAdRequestVer() { return adRequestVer; }
    public void setAdRequestVer(int adRequestVer) { this.adRequestVer = adRequestVer; }
    public int getLocalOfflineAdCacheCount() { return localOfflineAdCacheCount; }
    public void setLocalOfflineAdCacheCount(int localOfflineAdCacheCount) { this.localOfflineAdCacheCount = localOfflineAdCacheCount; }
}
