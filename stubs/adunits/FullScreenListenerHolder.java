// Stand-in for a Google Mobile Ads mediation wrapper's full-screen listener holder under a renamed name (ad service, not served).
package adunits;

import mediation.MediationListener;

public class FullScreenListenerHolder {
    public MediationListener listener;
}
