// Stand-in for a Google Mobile Ads result sink under a shortened name (not served).
package com.google.android.gms.internal.ads;

public interface Tp {
    void a(Pp result);

    void h();
}
