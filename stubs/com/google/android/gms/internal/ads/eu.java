// Stand-in for a Google Mobile Ads internal (not served): a queue entry for one generated signal.
package com.google.android.gms.internal.ads;

public class eu {
    public final ij signal;

    public eu(ij signal) {
        this.signal = signal;
    }
}
