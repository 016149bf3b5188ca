// Stand-in for PolyGamma's carrier result (not served): the per-SIM entries and the index of the data SIM.
package app.carrier;

import java.util.Collections;
import java.util.List;

public final class SubscriptionResult {
    public List subscriptions = Collections.emptyList();
    public int primaryIndex = -1;

    public void setPrimaryIndex(int primaryIndex) {
        this.primaryIndex = primaryIndex;
    }
}
