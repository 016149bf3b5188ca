// Stand-in for a Firebase measurement internal (analytics service, not served): the package that holds the app's resources.
package com.google.android.gms.measurement.internal;

import android.content.Context;

public class t0_2 {
    public static String b(Context context) {
        return context.getPackageName();
    }
}
