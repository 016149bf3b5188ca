// Stand-in for the Hisavana SDK's cloud-config data bean (not served).
package com.cloud.hisavana.sdk.data.bean.response;

import java.util.List;

public class ConfigTotalDTO {
    private List<ConfigCodeSeatDTO> codeSeats;
    private String cloudControlVersion;
    private String sspUrl;
    private boolean abTestEnable;
    private Boolean preConnectEnable;
    private Boolean antifraudPowerEnable;
    private String antifraudSubfunctionControl;

    public List<ConfigCodeSeatDTO> getCodeSeats() { return codeSeats; }
    public void setCodeSeats(List<ConfigCodeSeatDTO> codeSeats) { this.codeSeats = codeSeats; }
    public String getCloudControlVersion() { return cloudControlVersion; }
    public void setCloudControlVersion(String cloudControlVersion) { this.cloudControlVersion = cloudControlVersion; }
    public String getSspUrl() { return sspUrl; }
    public void setSspUrl(String sspUrl) { this.sspUrl = sspUrl; }
    public boolean getAbTestEnable() { return abTestEnable; }
    public void setAbTestEnable(boolean abTestEnable) { this.abTestEnable = abTestEnable; }
    public Boolean getPreConnectEnable() { return preConnectEnable; }
    public void setPreConnectEnable(Boolean preConnectEnable) { this.preConnectEnable = preConnectEnable; }
    public Boolean getAntifraudPowerEnable() { return antifraudPowerEnable; }
    public void setAntifraudPowerEnable(Boolean antifraudPowerEnable) { this.antifraudPowerEnable = antifraudPowerEnable; }
    public String getAntifraudSubfunctionControl() { return antifraudSubfunctionControl; }
    public void setAntifraudSubfunctionControl(String antifraudSubfunctionControl) { this.antifraudSubfunctionControl = antifraudSubfunctionControl; }
}
