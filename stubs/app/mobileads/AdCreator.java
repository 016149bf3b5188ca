// Stand-in for Google Mobile Ads' remote ad creator (renamed here).
package app.mobileads;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.sa;
import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.internal.ads.y9;

import wrapper.ValueWrapper;

public interface AdCreator {
    Object createBanner(ValueWrapper context, zzs adSize, String adUnitId, y9 callback, int version);

    sa createOfflineUtils(ValueWrapper context, w9 creator, int version);
}
