// Stand-in for a Google Mobile Ads internal (not served): the signal generator and its queue.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.op;

public class k_2 {
    public final op f = new op();
}
