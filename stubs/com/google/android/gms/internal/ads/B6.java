// Stand-in for a Google Mobile Ads internal (not served): a flag with its default value.
package com.google.android.gms.internal.ads;

public class B6 {
    public static final B6 Ob = new B6(Boolean.TRUE);

    public final Object defaultValue;

    public B6(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
