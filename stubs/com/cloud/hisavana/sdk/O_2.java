// Stand-in for the Hisavana SDK's request owner under a shortened name (not served): the ad it serves, weakly.
package com.cloud.hisavana.sdk;

import java.lang.ref.WeakReference;

public class O_2 {
    public final WeakReference b;

    public O_2(m0_2 ad) {
        this.b = new WeakReference<>(ad);
    }
}
