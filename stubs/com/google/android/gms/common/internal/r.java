// Shortened name of Play services' Objects helper.
package com.google.android.gms.common.internal;

public final class r {
    /** Whether both are null or equal. */
    public static boolean n(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
