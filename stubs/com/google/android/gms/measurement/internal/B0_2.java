// Stand-in for an SDK result task: hands the result to its callback.
package com.google.android.gms.measurement.internal;

public class B0_2 implements Runnable {
    public final int a;
    public final results.ResultCallback b;
    public final Object c;

    public B0_2(int kind, results.ResultCallback callback, Object result) {
        a = kind;
        b = callback;
        c = result;
    }

    @Override
    public void run() {
        b.onResult(c);
    }
}
