// Stand-in for a Google Mobile Ads internal (not served): a request error.
package com.google.android.gms.internal.ads;

public class zzapv extends Exception {
    public zzapv(String message) {
        super(message);
    }
}
