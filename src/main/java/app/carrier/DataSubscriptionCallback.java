/*
 * Forwards each active-data-subscription change to the owner's host as a subscriptions-changed
 * event for that owner. The new subscription id itself is ignored.
 */
package app.carrier;

import android.telephony.TelephonyCallback;

public final class DataSubscriptionCallback extends TelephonyCallback implements TelephonyCallback.ActiveDataSubscriptionIdListener {
    public final CallbackSubscriptionProvider owner;

    public DataSubscriptionCallback(CallbackSubscriptionProvider owner) {
        this.owner = owner;
    }

    public final void onActiveDataSubscriptionIdChanged(int subId) {
        this.owner.host.onSubscriptionsChanged(this.owner);
    }
}
