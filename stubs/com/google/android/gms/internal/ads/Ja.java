// Stand-in for Google Mobile Ads' query info generator (not served): an ad service, so no signals are made.
package com.google.android.gms.internal.ads;

import android.content.Context;
import app.mobileads.AdRequestData;
import com.google.android.gms.ads.AdFormat;
import queries.QueryInfoListener;

public final class Ja {
    public final AdFormat format;

    public Ja(Context context, int kind, AdFormat format, AdRequestData request) {
        this.format = format;
    }

    public void j(QueryInfoListener listener) {
        listener.onFailure("Query info is not available");
    }
}
