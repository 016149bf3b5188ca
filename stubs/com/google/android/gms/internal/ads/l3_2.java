// Stand-in for a Google Mobile Ads message under a shortened name (not served): its field number.
package com.google.android.gms.internal.ads;

public final class l3_2 {
    public static final int zza = 1;
}
