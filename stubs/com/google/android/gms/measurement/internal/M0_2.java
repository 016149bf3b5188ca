// Stand-in for the measurement SDK's network response task: hands the response to the task's
// callback.
package com.google.android.gms.measurement.internal;

import java.io.IOException;

public class M0_2 implements Runnable {
    public final int a;
    public int b;
    public Object c;
    public IOException d;
    public byte[] e;

    public M0_2(int kind) {
        a = kind;
    }

    @Override
    public void run() {
        ((W_2) ((app.task.BackgroundTask) c).payload).a(b, d, e);
    }
}
