// Stand-in for the Hisavana SDK's default-ad bean (not served): one row of the default_ad table.
package com.cloud.hisavana.sdk.data.bean.response;

public class DefaultAdDTO {
    private String adCreativeId;
    private String codeSeatId;
    private int adType;
    private double firstPrice;
    private int adRequestVersion;
    private String startDate;
    private String endDate;
    private int showMaxOfDay;
    private String filePath;
    private String countryWhite;
    private String countryBlack;
    private String brandWhite;
    private String brandBlack;
    private String adBeanJson;

    public String getAdCreativeId() { return adCreativeId; }
    public void setAdCreativeId(String adCreativeId) { this.adCreativeId = adCreativeId; }
    public String getCodeSeatId() { return codeSeatId; }
    public void setCodeSeatId(String codeSeatId) { this.codeSeatId = codeSeatId; }
    public int getAdType() { return adType; }
    public void setAdType(int adType) { this.adType = adType; }
    public double getFirstPrice() { return firstPrice; }
    public void setFirstPrice(double firstPrice) { this.firstPrice = firstPrice; }
    public int getAdRequestVersion() { return adRequestVersion; }
    public void setAdRequestVersion(int adRequestVersion) { this.adRequestVersion = adRequestVersion; }
    public String getStartDate() { return startDate; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public String getEndDate() { return endDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }
    public int getShowMaxOfDay() { return showMaxOfDay; }
    public void setShowMaxOfDay(int showMaxOfDay) { this.showMaxOfDay = showMaxOfDay; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getCountryWhite() { return countryWhite; }
    public void setCountryWhite(String countryWhite) { this.countryWhite = countryWhite; }
    public String getCountryBlack() { return countryBlack; }
    public void setCountryBlack(String countryBlack) { this.countryBlack = countryBlack; }
    public String getBrandWhite() { return brandWhite; }
    public void setBrandWhite(String brandWhite) { this.brandWhite = brandWhite; }
    public String getBrandBlack() { return brandBlack; }
    public void setBrandBlack(String brandBlack) { this.brandBlack = brandBlack; }
    public String getAdBeanJson() { return adBeanJson; }
    public void setAdBeanJson(String adBeanJson) { this.adBeanJson = adBeanJson; }
}
