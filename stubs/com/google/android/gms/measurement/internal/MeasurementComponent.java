// Stand-in for a Firebase measurement internal (analytics service, not served): the base of its components.
package com.google.android.gms.measurement.internal;

public class MeasurementComponent implements q0_2 {
    public final Object a;
    public boolean b;

    public MeasurementComponent(g0_2 core) {
        a = core;
    }

    @Override
    public task.TaskRunner a() {
        return ((g0_2) a).f;
    }

    @Override
    public android.content.Context zza() {
        return ((g0_2) a).a;
    }

    @Override
    public ads.frame.FrameProvider zzb() {
        return ((g0_2) a).p;
    }

    @Override
    public d0_2 d() {
        return ((g0_2) a).k;
    }

    @Override
    public K_2 zzj() {
        return ((g0_2) a).j;
    }

    public void D() {
        d().D();
    }

    /** Whether the component finishes its own start, counting itself when done. */
    public boolean initializesItself() {
        return false;
    }

    public void I() {
        if (b) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!initializesItself()) {
            ((g0_2) a).K.incrementAndGet();
            b = true;
        }
    }

    public void F() {
        I();
    }
}
