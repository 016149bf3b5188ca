// Stand-in for the Hisavana SDK's protocol part of an ad bean (not served).
package com.cloud.hisavana.sdk.data.bean.response;

public class AdsProtocolBean {
    private String adm;
    private boolean admNormalClick;
    private Ext ext;

    public String getAdm() { return adm; }
    public void setAdm(String adm) { this.adm = adm; }
    public boolean isAdmNormalClick() { return admNormalClick; }
    public void setAdmNormalClick(boolean admNormalClick) { this.admNormalClick = admNormalClick; }
    public Ext getExt() { return ext; }
    public void setExt(Ext ext) { this.ext = ext; }

    public boolean isOfflineAd() { return false; }

    /** Store fields of an ad. */
    public static class Ext {
        private Integer storeFlag;
        private String storeImageurl;

        public Integer getStoreFlag() { return storeFlag; }
        public String getStoreImageurl() { return storeImageurl; }
    }
}
