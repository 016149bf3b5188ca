// Stand-in for the measurement SDK's dynamite service (not served): the measurement core it runs.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public g0_2 a;

    public AppMeasurementDynamiteService(g0_2 a) {
        this.a = a;
    }
}
