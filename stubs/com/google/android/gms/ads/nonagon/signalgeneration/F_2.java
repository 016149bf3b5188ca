// Stand-in for GMA's cached signal entry: its expiry time in c.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class F_2 {
    public final String a;
    public final long c;

    public F_2(String signals, long expiresAt) {
        a = signals;
        c = expiresAt;
    }
}
