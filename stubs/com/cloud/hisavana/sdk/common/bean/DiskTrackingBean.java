// Stand-in for the Hisavana SDK's tracking bean (not served): one tracking URL waiting in the retry queue.
package com.cloud.hisavana.sdk.common.bean;

public class DiskTrackingBean {
    private String url;

    public DiskTrackingBean(String url) {
        this.url = url;
    }

    public String getTrackingUrl() { return url; }
}
