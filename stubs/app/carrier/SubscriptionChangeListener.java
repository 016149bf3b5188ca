// Stand-in for PolyGamma's subscription change listener (not served): tells the host to query again.
package app.carrier;

import android.telephony.SubscriptionManager;

public final class SubscriptionChangeListener extends SubscriptionManager.OnSubscriptionsChangedListener {
    public final SubscriptionProvider provider;

    public SubscriptionChangeListener(SubscriptionProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onSubscriptionsChanged() {
        provider.host.onSubscriptionsChanged(provider);
    }
}
