// Stand-in for a Google Mobile Ads internal (not served): the app settings JSON and when it was last updated.
package com.google.android.gms.internal.ads;

public class ec {
    public final String e;
    public final long f;

    public ec(String json, long lastUpdateMs) {
        e = json;
        f = lastUpdateMs;
    }
}
