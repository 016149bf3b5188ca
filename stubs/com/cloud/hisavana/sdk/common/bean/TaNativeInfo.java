// Stand-in for the Hisavana SDK's native-ad info (not served): one native ad as handed to the app.
package com.cloud.hisavana.sdk.common.bean;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public class TaNativeInfo {
    private final AdsDTO adItem;
    public AdImage iconImage;
    public AdImage image;
    public String materialStyle;

    public TaNativeInfo(AdsDTO adItem) {
        this.adItem = adItem;
    }

    public AdsDTO getAdItem() { return adItem; }

    /** The loader that served this info. */
    public Object nativeBridge;

    /** The registration of the view that shows this ad, made once when it is first bound. */
    public app.ad.video.AdViewHolder viewHolder;

    public void setNativeBridge(Object nativeBridge) { this.nativeBridge = nativeBridge; }

    public boolean isMaterialStyleValid() { return materialStyle != null && !materialStyle.isEmpty(); }
}
