// Stand-in for Play services' checks under a shortened name: hands on to the served Preconditions and Objects.
package com.google.android.gms.common.internal;

public final class r {
    public static void a(boolean condition) {
        Preconditions.checkArgument(condition);
    }

    public static String f(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static <T> T j(T value) {
        return Preconditions.checkNotNull(value);
    }

    /** Whether both are null or equal. */
    public static boolean n(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** Throws unless called on the main thread. */
    public static void e(String message) {
        Preconditions.checkMainThread(message);
    }
}
