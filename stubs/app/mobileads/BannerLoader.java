// Stand-in for Google Mobile Ads' local banner loader (renamed here).
package app.mobileads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.y9;

public interface BannerLoader {
    Object load(Context context, zzs adSize, String adUnitId, y9 callback, int version);
}
