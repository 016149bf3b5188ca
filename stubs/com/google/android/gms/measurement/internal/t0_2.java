// Stand-in for a Firebase measurement internal (analytics service, not served): the package that holds the app's resources.
package com.google.android.gms.measurement.internal;

import android.content.Context;

public class t0_2 {
    /** Event names and their short forms. */
    public static final String[] a = {"_ae", "_f", "_ai", "_s"};
    public static final String[] c = {"app_exception", "first_open", "in_app_purchase", "session_start"};

    /** The name's counterpart in to, or null when from does not hold it. */
    public static String c(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }

    public static String b(Context context) {
        return context.getPackageName();
    }
}
