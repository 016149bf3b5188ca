// Stand-in for a Firebase measurement internal (analytics service, not served): the measurement service.
package com.google.android.gms.measurement.internal;

public class l1_2 {
    public final d0_2 worker = new d0_2();

    public d0_2 d() {
        return worker;
    }

    public void c0() {
    }

    public void b0() {
    }

    public zzo M(String appId) {
        return null;
    }

    public void o(zzae property, zzo app) {
    }

    public void H(zzae property, zzo app) {
    }
}
