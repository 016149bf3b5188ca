/*
 * Runs one of two deferred actions on a stored target. Kind 0 destroys the target as a RewardedAd.
 * Any other kind calls dispatch on it as an AdListenerBase.
 */
package com.cloud.hisavana.sdk;

import callback.AdListenerBase;
import app.result.TaskRunnable;

public final class DelegateRunnable implements TaskRunnable, AdMarker {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in onRun throws ClassCastException.
     */
    public final Object target;

    public DelegateRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRun() {
        switch (this.kind) {
            case 0:
                RewardedAd.destroy((RewardedAd) this.target);
                break;
            default:
                ((AdListenerBase) this.target).dispatch();
                break;
        }
    }

}
