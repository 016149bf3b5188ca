// Stand-in for Guava's SettableFuture under a shortened name: set (t) or fail (u) once.
package com.google.common.util.concurrent;

public final class J_2 extends AbstractFuture {
    public boolean t(Object value) {
        return set(value);
    }

    public boolean u(Throwable error) {
        return setException(error);
    }
}
