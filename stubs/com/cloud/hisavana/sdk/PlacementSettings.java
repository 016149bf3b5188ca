// Stand-in for the Hisavana SDK's ad settings (not served): the placement id they were built for.
package com.cloud.hisavana.sdk;

public final class PlacementSettings {
    public final String placementId;

    public PlacementSettings(String placementId) {
        this.placementId = placementId;
    }
}
