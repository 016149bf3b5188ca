// Stand-in for a Firebase measurement internal (analytics service, not served): a task of the consent manager.
package com.google.android.gms.measurement.internal;

public class E0_2 implements Runnable {
    public final y0_2 a;
    public final g0_2 b;
    public final int c;

    public E0_2(y0_2 a, g0_2 b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
    }
}
