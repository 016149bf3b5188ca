// Stand-in for a Google Mobile Ads mediation wrapper's interstitial holder under a renamed name (ad service, not served).
package adunits;

import android.view.View;
import mediation.MediationListener;

public class InterstitialLoadHolder {
    public MediationListener listener;
    /** The view the loaded ad is put in. */
    public View viewHolder;
    public ads.InterstitialAdHolder holder = new ads.InterstitialAdHolder();
    /** Told last of a load, when set. */
    public MediationListener callback;
}
