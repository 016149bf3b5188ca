// Stand-in for a Firebase measurement internal (analytics service, not served): its local store.
package com.google.android.gms.measurement.internal;

public class l_2 extends MeasurementComponent {
    public l_2(g0_2 core) {
        super(core);
    }

    public void M() {
    }
}
