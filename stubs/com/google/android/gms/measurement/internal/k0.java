// Stand-in for a Firebase measurement internal (analytics service, not served): a conditional user property task.
package com.google.android.gms.measurement.internal;

public class k0 {
    public final l1_2 a;

    public k0(l1_2 service) {
        a = service;
    }

    /** Logs the event with the service. */
    public void D1(zzbf event, zzo app) {
        a.q(event, app.zza);
    }
}
