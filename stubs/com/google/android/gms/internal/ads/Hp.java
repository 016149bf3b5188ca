// Stand-in for a Google Mobile Ads internal (not served): its helpers.
package com.google.android.gms.internal.ads;

public final class Hp {
    public static eu e0(ij signal) {
        return new eu(signal);
    }
}
