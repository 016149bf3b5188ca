// Stand-in for Guava's CharMatcher constants under a shortened name: d matches nothing.
package com.google.common.base;

public final class c_2 {
    public static final CharMatcher d = CharMatcher.none();
}
