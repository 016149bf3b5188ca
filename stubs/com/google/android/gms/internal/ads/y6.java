// Stand-in for a Google Mobile Ads flag under a shortened name (not served): its default value.
package com.google.android.gms.internal.ads;

public final class y6 {
    public final Object defaultValue;

    public y6(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
