// Stand-in for a Google Mobile Ads internal ad loader (not served): an ad service, so nothing is fetched.
package com.google.android.gms.internal.ads;

import android.content.Context;
import app.mobileads.AdRequestData;

public final class Eb {
    public final String adUnitId;

    public Eb(Context context, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set before load");
        }
        this.adUnitId = adUnitId;
    }

    public void b(AdRequestData request, uk callback) {
    }
}
