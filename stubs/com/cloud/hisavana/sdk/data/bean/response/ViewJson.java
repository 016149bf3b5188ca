// Stand-in for the Hisavana SDK's interactive view bean (not served).
package com.cloud.hisavana.sdk.data.bean.response;

public class ViewJson {
    private String formPath;

    public String getFormPath() { return formPath; }
    public void setFormPath(String formPath) { this.formPath = formPath; }
}
