// Stand-in for a Google Mobile Ads service client under a shortened name (not served).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

public final class p5 extends com.google.android.gms.common.internal.e_2 {
    public p5(Context context, Looper looper) {
        super(0, context, looper, null, null);
    }
}
