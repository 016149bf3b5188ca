// Stand-in for the Hisavana report bundles: a new event bundle, and the ad's and the app's fields.
package reporting;

import android.os.Build;
import android.os.Bundle;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.google.firebase.b_2;

public final class ReportBundles {
    public static Bundle create(Bundle base) {
        return util.BundleFactory.newBundle(base);
    }

    public static void putAdInfo(AdsDTO ad, Bundle bundle) {
        if (ad == null) {
            return;
        }
        bundle.putString("advertiser_id", ad.getAdvertiserId());
        bundle.putString("plan_id", ad.getPlanId());
        bundle.putString("ad_creative_id", ad.getAdCreativeId());
    }

    public static void putCommonInfo(Bundle bundle) {
        bundle.putString("app_package", b_2.t().getPackageName());
        bundle.putString("os_version", Build.VERSION.RELEASE);
    }
}
