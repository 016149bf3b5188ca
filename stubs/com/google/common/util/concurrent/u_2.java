// Stand-in for Guava's Futures under a machine-shortened name: hands on to the served Guava.
package com.google.common.util.concurrent;

import java.util.concurrent.Future;

public final class u_2 {
    public static Object b(Future future) {
        return Futures.getUnchecked(future);
    }

    /** The value of a done future; its failure is thrown as ExecutionException. */
    public static Object c(Future future) throws java.util.concurrent.ExecutionException {
        return Futures.getDone(future);
    }
}
