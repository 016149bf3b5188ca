// Stand-in for a Google Mobile Ads mediation wrapper's banner listener holder under a renamed name (ad service, not served).
package adunits;

import mediation.MediationListener;

public class BannerListenerHolder {
    public MediationListener listener;
    public AdViewContainer viewHolder = new AdViewContainer();
}
