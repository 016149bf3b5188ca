// Stand-in for a Google Mobile Ads internal (not served): a switch read at run time.
package com.google.android.gms.internal.ads;

public final class a7 {
    /** Whether query generation may go to the background. */
    public static final a7 j = new a7(Boolean.FALSE);

    public volatile Object a;

    public a7(Object value) {
        this.a = value;
    }

    public Object l() {
        return a;
    }
}
