// Stand-in for a Google Mobile Ads internal (not served): told of a request error.
package com.google.android.gms.internal.ads;

public interface L2_2 {
    void i(zzapv error);
}
