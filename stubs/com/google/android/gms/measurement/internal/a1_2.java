// Stand-in for a Firebase measurement internal (analytics service, not served): the session tracker, with its engagement time.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.LongAdder;

public class a1_2 extends MeasurementComponent {
    public final LongAdder e = new LongAdder();

    public a1_2(g0_2 core) {
        super(core);
    }
}
