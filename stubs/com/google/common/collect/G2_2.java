// Shortened name of Guava's Iterables: hands on to the served Guava.
package com.google.common.collect;

public final class G2_2 {
    /** The last element. */
    public static Object G(Iterable<?> iterable) {
        return Iterables.getLast(iterable);
    }
}
