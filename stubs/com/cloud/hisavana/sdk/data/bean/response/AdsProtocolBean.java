// Stand-in for the Hisavana SDK's ad protocol bean (not served): the base of AdsDTO.
package com.cloud.hisavana.sdk.data.bean.response;

public abstract class AdsProtocolBean {
    public abstract boolean isOfflineAd();
}
