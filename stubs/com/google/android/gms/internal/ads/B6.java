// Stand-in for a Google Mobile Ads internal (not served): a flag with its default value.
package com.google.android.gms.internal.ads;

public class B6 {
    public static final B6 Ob = new B6(Boolean.TRUE);

    /** Whether query-info generation runs on the background executor. */
    public static final B6 Xa = new B6(Boolean.FALSE);

    /** Loads the flags for the context; the stand-in's flags need no loading. */
    public static void a(android.content.Context context) {
    }

    public final Object defaultValue;

    public B6(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
