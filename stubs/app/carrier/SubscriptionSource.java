// Stand-in for PolyGamma's subscription source (not served).
package app.carrier;

import android.content.Context;

public interface SubscriptionSource {
    boolean fetchSubscriptions(SubscriptionResult subscriptionResult, Context context);

    void close();
}
