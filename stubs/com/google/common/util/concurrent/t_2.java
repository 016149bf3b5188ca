// Stand-in for Guava's FutureCallback under a shortened name: the failure callback.
package com.google.common.util.concurrent;

public interface t_2 {
    void u(Throwable error);
}
