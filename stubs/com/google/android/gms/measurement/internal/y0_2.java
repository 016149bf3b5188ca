// Stand-in for a Firebase measurement internal (analytics service, not served): the consent manager.
package com.google.android.gms.measurement.internal;

public class y0_2 extends MeasurementComponent {
    public C0_2 w;
    public E0_2 x;
    public final W_2 s;
    public s0_2 consent;
    public k_2 dmaConsent;

    public y0_2(g0_2 core) {
        super(core);
        s = new W_2(core);
    }

    public void O(s0_2 settings, long time, boolean isDefault) {
        consent = settings;
    }

    public void N(s0_2 settings) {
        consent = settings;
    }

    public void M(k_2 settings, boolean isDefault) {
        dmaConsent = settings;
    }

    public void X(String origin, String name, String value, boolean fromConsent, long time) {
    }

    public U_2 B() {
        return ((g0_2) a).h;
    }

    public void c0() {
    }

    public void g0(String resettableId) {
    }

    public void Z() {
    }
}
