// Stand-in for a Firebase measurement internal (analytics service, not served): an app id as logged.
package com.google.android.gms.measurement.internal;

public class L_2 {
    public final String appId;

    public L_2(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return appId;
    }
}
