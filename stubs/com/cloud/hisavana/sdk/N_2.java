// Stand-in for the Hisavana SDK's rewarded ad under its machine-shortened name (until the tree's RewardedAd carries it): a seat's session that holds no ad.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import listener.AdListenerBase;

public class N_2 {
    /** The observer the rewarded screen reports to: the ad it shows and its id. */
    public static final class Observer {
        public AdsDTO b;
        public int c;
    }

    public final String a;
    /** The session's state; 4 once an ad is ready. */
    public int b;
    public AdsDTO J;
    public final Observer K = new Observer();
    public final String I = "Rewarded";
    public AdListenerBase e;

    public N_2(String codeSeatId) {
        this.a = codeSeatId;
    }

    /** Loads an ad for the seat. */
    public void t() {
    }

    public void destroy() {
        J = null;
        e = null;
    }
}
