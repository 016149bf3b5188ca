// Stand-in for the Hisavana SDK's ad listener (not served): told of the loaded native ads.
package listener;

import java.util.ArrayList;

public abstract class AdListenerBase {
    public void onAdsLoaded(ArrayList<?> ads) {
    }
}
