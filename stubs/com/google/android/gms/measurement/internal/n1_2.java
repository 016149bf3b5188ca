// Stand-in for the measurement SDK's event logger (not served): the service it logs to.
package com.google.android.gms.measurement.internal;

public class n1_2 {
    public final l1_2 b;

    public n1_2(l1_2 b) {
        this.b = b;
    }
}
