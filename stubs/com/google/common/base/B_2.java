// Stand-in for Guava's string helpers under a machine-shortened name: hands on to the served Guava.
package com.google.common.base;

public final class B_2 {
    public static String E(String string) {
        return Strings.nullToEmpty(string);
    }

    public static String G(String string) {
        return Strings.nullToEmpty(string);
    }
}
