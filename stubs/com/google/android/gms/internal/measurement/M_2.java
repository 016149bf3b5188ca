// Stand-in for the measurement engine's number helpers (shortened, not served): a number to an int.
package com.google.android.gms.internal.measurement;

public final class M_2 {
    public static int i(Double value) {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return 0;
        }
        return (int) (Math.signum(value) * Math.floor(Math.abs(value)));
    }
}
