// Stand-in for Guava's ListenableFutureTask under a shortened name: a FutureTask.
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class z_2 extends FutureTask {
    public z_2(Callable callable) {
        super(callable);
    }
}
