// Stand-in for the Hisavana SDK's rewarded ad under its machine-shortened name: the tree's RewardedAd under the member names the app reads.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.List;

import listener.AdListenerBase;

public class N_2 extends RewardedAd {
    /** The ready ad. */
    public AdsDTO J;
    /** The observer the rewarded screen tells. */
    public RewardObserver K;
    public final String I = "Rewarded";

    public N_2(String codeSeatId) {
        super(codeSeatId);
        for (RewardObserver registered : ObserverRegistry.observers.values()) {
            if (registered.owner == this) K = registered;
        }
    }

    public String getA() { return codeSeatId; }

    /** The session's state; 4 once an ad is ready. */
    public int getB() { return adStatus; }
    public void setB(int status) { adStatus = status; }

    @Override
    public void onLoadFinished(List<? extends AdsDTO> ads) {
        super.onLoadFinished(ads);
        J = ads == null || ads.isEmpty() ? null : ads.get(0);
    }

    public AdListenerBase getE() { return listener; }
    public void setE(AdListenerBase listener) { this.listener = listener; }

    /** Loads an ad for the seat. */
    public void t() {
        scheduleTimeout();
    }

    @Override
    public void destroy() {
        destroyAndUnregister();
    }
}
