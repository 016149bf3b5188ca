// Stand-in for Google Mobile Ads' crash reporter (not served): logs the caught error.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class Na {
    public static Na a(Context context) {
        return new Na();
    }

    public void b(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
