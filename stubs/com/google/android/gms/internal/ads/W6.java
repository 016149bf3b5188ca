// Stand-in for a Google Mobile Ads internal (not served): a flag with its value.
package com.google.android.gms.internal.ads;

public class W6 {
    public static final W6 g = new W6(Boolean.FALSE);

    public Object value;

    public W6(Object value) {
        this.value = value;
    }

    public Object l() {
        return value;
    }
}
