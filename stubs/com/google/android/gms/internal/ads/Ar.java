// Stand-in for a Google Mobile Ads internal (not served): a Handler on the given looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class Ar extends Handler {
    public Ar(Looper looper, int kind, boolean async) {
        super(looper);
    }
}
