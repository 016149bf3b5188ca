// Stand-in for GMA's query signal callback.
package com.google.android.gms.ads.nonagon.signalgeneration;

public interface w_2 {
    void a(String signals);
}
