// Stand-in for a Firebase measurement internal (analytics service, not served): its worker, one background thread.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d0_2 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void D() {
    }

    public void P() {
    }

    public void M(Runnable task) {
        worker.execute(task);
    }
}
