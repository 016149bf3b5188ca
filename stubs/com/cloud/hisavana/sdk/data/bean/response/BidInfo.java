// Stand-in for the Hisavana SDK's bid result bean (not served).
package com.cloud.hisavana.sdk.data.bean.response;

public class BidInfo {
    private Double price;
    private String codeSeatId;
    private String adCreativeId;
    private String biddingToken;
    private String currency;

    public Double getPrice() { return price; }
    public void setPrice(Double price) { this.price = price; }
    public String getCodeSeatId() { return codeSeatId; }
    public void setCodeSeatId(String codeSeatId) { this.codeSeatId = codeSeatId; }
    public String getAdCreativeId() { return adCreativeId; }
    public void setAdCreativeId(String adCreativeId) { this.adCreativeId = adCreativeId; }
    public String getBiddingToken() { return biddingToken; }
    public void setBiddingToken(String biddingToken) { this.biddingToken = biddingToken; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
}
