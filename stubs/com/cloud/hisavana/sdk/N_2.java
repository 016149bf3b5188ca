// Stand-in for the Hisavana SDK's rewarded ad under its machine-shortened name (until the tree's RewardedAd carries it): a seat's session that holds no ad of its own.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import listener.AdListenerBase;

public class N_2 {
    public final String a;
    /** The session's state; 4 once an ad is ready. */
    public int b;
    public AdsDTO J;
    public final RewardObserver K = new RewardObserver();
    public final String I = "Rewarded";
    public AdListenerBase e;

    /** Registers the session's observer under a fresh id, as the SDK's rewarded ad does. */
    public N_2(String codeSeatId) {
        this.a = codeSeatId;
        K.owner = this;
        K.id = ObserverRegistry.idGenerator.incrementAndGet();
        ObserverRegistry.observers.put(K.id, K);
    }

    /** Loads an ad for the seat. */
    public void t() {
    }

    public void destroy() {
        ObserverRegistry.observers.remove(K.id);
        J = null;
        e = null;
    }
}
