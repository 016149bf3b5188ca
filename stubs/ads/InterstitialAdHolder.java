// Stand-in for a Google Mobile Ads mediation wrapper's interstitial holder under a renamed name (ad service, not served).
package ads;

import mediation.MediationListener;

public class InterstitialAdHolder {
    public MediationListener listener;
    public com.google.android.gms.ads.interstitial.InterstitialAd ad;
}
