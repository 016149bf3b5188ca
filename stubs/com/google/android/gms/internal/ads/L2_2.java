// Stand-in for GMA's network error listener.
package com.google.android.gms.internal.ads;

public interface L2_2 {
    void i(zzapv error);
}
