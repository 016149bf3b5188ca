// Stand-in for a Firebase measurement internal (analytics service, not served): the app's identity.
package com.google.android.gms.measurement.internal;

import java.util.List;

public class F_2 extends MeasurementComponent {
    public long q;
    public Object r_2;
    public long h;
    public String c;
    public String d;
    public int e;
    public String f;
    public long g;
    public String m;
    public String n;
    public List j;
    public int l;

    public F_2(g0_2 core) {
        super(core);
    }

    @Override
    public boolean initializesItself() {
        return true;
    }

    public t1_2 C() {
        return ((g0_2) a).m;
    }

    /** The app id as the debug setting names it. */
    public String K() {
        return c;
    }

    public String L() {
        H();
        return m;
    }

    public void H() {
        if (!b) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
