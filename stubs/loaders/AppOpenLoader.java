// Stand-in for Google Mobile Ads' app-open ad loader (not served): an ad service, so it hands a load callback on to the
// AppOpenAd stand-in.
package loaders;

import android.content.Context;
import app.mobileads.AdRequestData;

public final class AppOpenLoader {
    public final Context context;
    public final String adUnitId;
    public final Object callback;

    public AppOpenLoader(Context context, String adUnitId, AdRequestData request, int orientation, Object callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public void load() {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set before load");
        }
        if (callback instanceof kotlinx.serialization.json.internal.a_2) {
            com.google.android.gms.ads.appopen.AppOpenAd.load(context, adUnitId, null, (kotlinx.serialization.json.internal.a_2) callback);
        }
    }
}
