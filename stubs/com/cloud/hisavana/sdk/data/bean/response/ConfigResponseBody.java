// Stand-in for the Hisavana SDK's cloud-config response bean (not served).
package com.cloud.hisavana.sdk.data.bean.response;

public class ConfigResponseBody {
    private Integer code;
    private String message;
    private ConfigTotalDTO data;

    public Integer getCode() { return code; }
    public void setCode(Integer code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ConfigTotalDTO getData() { return data; }
    public void setData(ConfigTotalDTO data) { this.data = data; }
}
