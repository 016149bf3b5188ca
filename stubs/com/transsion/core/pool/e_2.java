// Stand-in for the Transsion core thread pool under a shortened name (not served).
package com.transsion.core.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class e_2 {
    private static final e_2 instance = new e_2();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static e_2 M() {
        return instance;
    }

    public void E(Runnable task) {
        pool.execute(task);
    }
}
