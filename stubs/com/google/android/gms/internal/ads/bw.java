// Stand-in for a Google Mobile Ads internal under a shortened name (not served): its shared instance.
package com.google.android.gms.internal.ads;

public final class bw {
    public static final bw b = new bw();
}
