// Stand-in for Guava's ListenableFuture under a shortened name: is the served ListenableFuture.
package com.google.common.util.concurrent;

public interface z_2 extends ListenableFuture<Object> {
}
