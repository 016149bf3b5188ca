// Stand-in for the Hisavana SDK's ad click listener (not served): told of a click on an ad's page.
package listener;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public interface AdClickListener {
    void onAdClick(AdsDTO ad);
}
