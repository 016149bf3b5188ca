// Stand-in for the Hisavana SDK's interaction statistics (not served): sends the interactive-page event of an ad.
package stat;

import android.os.Bundle;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import event.EventBuilder;

public final class BundleFactory {
    public static void trackInteractive(AdsDTO ad, int state) {
        Bundle bundle = new Bundle();
        if (ad != null) {
            bundle.putString("ad_creative_id", ad.getAdCreativeId());
            bundle.putString("show_id", ad.getUuid());
        }
        bundle.putInt("state", state);
        new EventBuilder("interactive_page", 8765).setParams(bundle).send();
    }
}
