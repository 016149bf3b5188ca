// Stand-in for a Google Mobile Ads ad source under a shortened name (not served): a: its name.
package com.google.android.gms.internal.ads;

public final class El {
    public final String a;

    public El(String name) {
        this.a = name;
    }
}
