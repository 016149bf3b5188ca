// Stand-in for a Firebase measurement internal (analytics service, not served): the base of its components.
package com.google.android.gms.measurement.internal;

public class q0_2 {
    public final Object a;
    public boolean b;

    public q0_2(g0_2 core) {
        a = core;
    }

    public void a() {
    }

    public d0_2 d() {
        return ((g0_2) a).k;
    }

    public K_2 zzj() {
        return ((g0_2) a).j;
    }

    public void D() {
        d().D();
    }

    public void I() {
        if (b) {
            throw new IllegalStateException("Can't initialize twice");
        }
        ((g0_2) a).K.incrementAndGet();
        b = true;
    }

    public void F() {
        I();
    }
}
