// Stand-in for a Google Mobile Ads internal (not served): its verbose log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ga {
    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
