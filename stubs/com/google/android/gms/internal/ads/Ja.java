// Stand-in for Google Mobile Ads' query-info generator (an ad service, not rebuilt): it answers that no ad
// service is available.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.transsion.core.pool.QueryCallback;

public final class Ja {
    public final AdFormat format;

    public Ja(Context context, int kind, AdFormat format, Object request) {
        this.format = format;
    }

    public void j(QueryCallback callback) {
        callback.onFailure("Ad services are not available for " + format);
    }
}
