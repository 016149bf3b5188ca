// Stand-in for a Firebase measurement internal (analytics service, not served): the trigger task.
package com.google.android.gms.measurement.internal;

public class j0_2 implements Runnable {
    public final int a;
    public Object b;

    public j0_2(int a) {
        this.a = a;
    }

    @Override
    public void run() {
    }
}
