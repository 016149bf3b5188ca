// Stand-in for the Hisavana SDK's banner view helper under a shortened name (not served): holds its banner engine.
package com.cloud.hisavana.sdk;

public final class f0_2 {
    public final G_2 ad;

    public f0_2(G_2 ad) {
        this.ad = ad;
    }
}
