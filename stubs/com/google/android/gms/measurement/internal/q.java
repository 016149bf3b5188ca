// Stand-in for a Firebase measurement internal (analytics service, not served): a setting with its default value.
package com.google.android.gms.measurement.internal;

public class q {
    public static final q d = new q(3600000L);
    public static final q H0 = new q(Boolean.FALSE);

    public final Object value;

    public q(Object value) {
        this.value = value;
    }

    public Object a(Object ignored) {
        return value;
    }
}
