package app.adview;

import com.cloud.hisavana.sdk.L_2;

/**
 * Builds an L_2 once from the placement id; the reference never changes.
 */
public final class AdConfigHolder {
    public final L_2 config;

    public AdConfigHolder(String placementId) {
        this.config = new L_2(placementId);
    }
}
