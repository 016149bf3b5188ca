package app.adview;

import com.cloud.hisavana.sdk.PlacementSettings;

/**
 * Builds a PlacementSettings once from the placement id; the reference never changes.
 */
public final class AdConfigHolder {
    public final PlacementSettings config;

    public AdConfigHolder(String placementId) {
        this.config = new PlacementSettings(placementId);
    }
}
