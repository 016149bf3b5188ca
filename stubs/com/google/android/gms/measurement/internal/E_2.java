// Stand-in for a Firebase measurement internal (analytics service, not served): its engagement tracker.
package com.google.android.gms.measurement.internal;

public class E_2 extends MeasurementComponent {
    public E_2(g0_2 core) {
        super(core);
    }
}
