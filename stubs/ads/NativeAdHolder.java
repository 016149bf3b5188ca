// Stand-in for a Google Mobile Ads mediation wrapper's native holder under a renamed name (ad service, not served).
package ads;

import adunits.AdViewContainer;
import mediation.MediationListener;

public class NativeAdHolder {
    public MediationListener listener;
    public AdViewContainer container = new AdViewContainer();
}
