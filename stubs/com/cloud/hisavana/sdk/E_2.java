// Stand-in for the Hisavana SDK's banner task under a shortened name (not served): kind 1 starts the banner's load.
package com.cloud.hisavana.sdk;

public final class E_2 implements Runnable {
    public final G_2 ad;
    public final int kind;

    public E_2(G_2 ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) ad.scheduleTimeout();
    }
}
