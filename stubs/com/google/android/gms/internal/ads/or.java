// Stand-in for a Google Mobile Ads internal (not served): told of a request error.
package com.google.android.gms.internal.ads;

public interface or {
    void i(zzapv error);
}
