// Stand-in for a Google Mobile Ads internal (not served): a request whose error is delivered to its listener.
package com.google.android.gms.internal.ads;

public class pc {
    public zzapv error;

    public void c(zzapv error) {
        this.error = error;
    }
}
