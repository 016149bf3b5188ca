// Stand-in for Guava's Preconditions/Strings/MoreObjects under a shortened name: hands on to the served Guava.
package com.google.common.base;

public final class B_2 {
    public static String E(String value) {
        return Strings.nullToEmpty(value);
    }

    public static String G(String string) {
        return Strings.nullToEmpty(string);
    }

    /**
     * Gives null when both arguments are null, whereas Guava's MoreObjects.firstNonNull throws
     * NullPointerException in that case.
     */
    public static Object z(Object first, Object second) {
        return first != null ? first : second;
    }

    public static Object n(Object reference, String name) {
        return Preconditions.checkNotNull(reference, "%s", name);
    }

    public static void j(boolean expression, String message) {
        Preconditions.checkArgument(expression, message);
    }

    public static void t(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
