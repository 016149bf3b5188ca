// Stand-in for the Hisavana SDK's ad response bean (not served): the JSON the ad server answers with.
package com.cloud.hisavana.sdk.data.bean.response;

import java.util.List;

public class AdResponseBody {
    private Integer code;
    private String message;
    private Data data;

    public Integer getCode() { return code; }
    public void setCode(Integer code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    /** The data part of an ad response. */
    public static class Data {
        private Boolean trackingUrlBool;
        private List<AdsDTO> ads;
        private String scales;
        private String codeSeatId;
        private Integer codeSeatType;
        private String abTest;
        private String adSeatType;
        private Integer fullScreenFlag;
        private Boolean testResponse;
        private String extInfo;

        public Boolean getTrackingUrlBool() { return trackingUrlBool; }
        public List<AdsDTO> getAds() { return ads; }
        public String getScales() { return scales; }
        public String getCodeSeatId() { return codeSeatId; }
        public Integer getCodeSeatType() { return codeSeatType; }
        public String getAbTest() { return abTest; }
        public String getAdSeatType() { return adSeatType; }
        public Integer getFullScreenFlag() { return fullScreenFlag; }
        public Boolean getTestResponse() { return testResponse; }
        public String getExtInfo() { return extInfo; }
    }
}
