// Stand-in for Play services' availability check under a shortened name: hands on to the served
// GoogleApiAvailabilityLight.
package com.google.android.gms.common;

import android.content.Context;

public final class c_2 {
    public static final c_2 b = new c_2();

    public int c(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
