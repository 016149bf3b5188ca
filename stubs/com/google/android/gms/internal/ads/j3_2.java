// Stand-in for a Google Mobile Ads message under a shortened name (not served): its default value.
package com.google.android.gms.internal.ads;

public final class j3_2 {
    public static Object z() {
        return null;
    }
}
