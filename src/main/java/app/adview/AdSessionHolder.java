/*
 * Holds one RewardedAd session; destroy unregisters it and nulls the field, so repeat calls do
 * nothing.
 */
package app.adview;

import com.cloud.hisavana.sdk.RewardedAd;

public final class AdSessionHolder {

    public RewardedAd session;

    /** Ends the session it holds. */
    public void destroy() {
        if (session != null) {
            session.destroyAndUnregister();
            session = null;
        }
    }
}
