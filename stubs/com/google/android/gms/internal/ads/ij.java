// Stand-in for a Google Mobile Ads internal (not served): one generated signal.
package com.google.android.gms.internal.ads;

public class ij {
    public final String value;

    public ij(String value) {
        this.value = value;
    }
}
