// Stand-in for a Firebase measurement internal (analytics service, not served): the client of the measurement service.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

public class R0_2 extends MeasurementComponent {
    public R0_2(g0_2 core) {
        super(core);
    }

    public void Q() {
    }

    public void P() {
    }

    public void N(AtomicReference<String> appInstanceId) {
    }

    public zzo W(boolean withPrefs) {
        return new zzo();
    }

    public void M(Runnable task) {
        d().M(task);
    }

    public void H() {
        if (!b) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
