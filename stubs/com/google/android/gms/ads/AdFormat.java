// Stand-in for Google Mobile Ads' AdFormat (the public API is not served).
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE,
    APP_OPEN_AD
}
