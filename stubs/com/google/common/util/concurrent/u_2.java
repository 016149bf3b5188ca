// Stand-in for Guava's Futures under a machine-shortened name: hands on to the served Guava.
package com.google.common.util.concurrent;

import java.util.concurrent.Future;

public final class u_2 {
    public static Object b(Future future) {
        return Futures.getUnchecked(future);
    }
}
