// Stand-in for a Google Mobile Ads internal (not served): the manager of signals cached on disk.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class n_2 {
    public final y_2 b;
    public final android.content.Context a;
    public boolean disabled;

    public n_2(y_2 store) {
        b = store;
        a = store.context;
    }

    /** Whether disk caching is turned off. */
    public boolean b() {
        return disabled;
    }

    /** The response as it is stored. */
    public static String a(String response) {
        return response;
    }
}
