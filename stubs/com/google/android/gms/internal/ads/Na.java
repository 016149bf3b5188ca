// Stand-in for Google Mobile Ads' crash reporter (machine-shortened, not served): writes the report to the Android log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class Na {
    private static final Na INSTANCE = new Na();

    public static Na a(Context context) {
        return INSTANCE;
    }

    public void b(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
