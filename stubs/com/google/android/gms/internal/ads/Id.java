// Stand-in for a Google Mobile Ads internal (not served): an overlay event listener.
package com.google.android.gms.internal.ads;

public interface Id {
    void E(String label, int code, String detail, boolean flag);
}
