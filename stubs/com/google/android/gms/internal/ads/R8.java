// Stand-in for a Google Mobile Ads internal ad loader (not served): an ad service, so nothing is fetched.
package com.google.android.gms.internal.ads;

import android.content.Context;
import app.mobileads.AdRequestData;

public final class R8 {
    public final String adUnitId;

    public R8(Context context, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set before load");
        }
        this.adUnitId = adUnitId;
    }

    public void d(AdRequestData request, app.tasks.JsonTreeBase callback) {
    }
}
