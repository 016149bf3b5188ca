// Stand-in for a Google Mobile Ads future callback under a shortened name (not served).
package com.google.android.gms.internal.ads;

public interface bu {
    void c(Object result);

    void i(Throwable error);
}
