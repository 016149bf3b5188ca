// Stand-in for a Google Mobile Ads internal (not served): a request to cache signals under a key.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class u_2 {
    public final n_2 a;
    public final String c;

    public u_2(n_2 manager, String cacheKey) {
        a = manager;
        c = cacheKey;
    }
}
