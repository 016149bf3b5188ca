// Stand-in for the Hisavana SDK's rewarded observer (not served): the shown ad and its session, told when the rewarded screen closes.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public final class RewardObserver {
    /** The session whose listener hears of the screen. */
    public RewardedAd owner;
    public int id;
    /** The ad handed to the screen. */
    public AdsDTO ad;

    public void onClosed() {
        if (owner != null && owner.listener != null) {
            owner.listener.onAdClosed();
        }
    }
}
