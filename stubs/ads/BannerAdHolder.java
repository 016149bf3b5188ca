// Stand-in for a Google Mobile Ads mediation wrapper's banner holder under a renamed name (ad service, not served).
package ads;

import android.view.View;
import mediation.MediationListener;

public class BannerAdHolder {
    public MediationListener listener;
    /** The view the loaded ad is put in. */
    public View viewHolder;
    public ads.InterstitialAdHolder holder = new ads.InterstitialAdHolder();
    /** Told last of a load, when set. */
    public MediationListener callback;
}
