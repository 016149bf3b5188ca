// Stand-in for Google Mobile Ads' rewarded interstitial load callback (not served).
package com.google.android.gms.internal.ads;

public abstract class uk {
}
