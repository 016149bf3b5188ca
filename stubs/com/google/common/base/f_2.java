// Stand-in for Guava's CharMatcher.is under a shortened name.
package com.google.common.base;

public final class f_2 extends CharMatcher {
    private final char match;

    public f_2(char match) {
        this.match = match;
    }

    @Override
    public boolean matches(char c) {
        return c == match;
    }
}
