// Stand-in for Google Mobile Ads' app-open ad loader (not served): an ad service, so nothing is fetched.
package loaders;

import android.content.Context;
import app.mobileads.AdRequestData;

public final class AppOpenLoader {
    public final String adUnitId;
    public final Object callback;

    public AppOpenLoader(Context context, String adUnitId, AdRequestData request, int orientation, Object callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public void load() {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set before load");
        }
    }
}
