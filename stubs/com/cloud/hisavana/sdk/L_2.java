// Stand-in for the Hisavana SDK's ad settings under a shortened name (not served): the placement id they were built for.
package com.cloud.hisavana.sdk;

public final class L_2 {
    public final String placementId;

    public L_2(String placementId) {
        this.placementId = placementId;
    }
}
