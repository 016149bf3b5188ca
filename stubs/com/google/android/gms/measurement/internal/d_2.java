// Stand-in for the measurement SDK's job service helper: the service it serves.
package com.google.android.gms.measurement.internal;

public class d_2 {
    public final Object b;

    public d_2(Object service) {
        b = service;
    }
}
