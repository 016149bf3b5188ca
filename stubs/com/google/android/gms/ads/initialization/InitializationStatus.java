// Stand-in for Google Mobile Ads' InitializationStatus (ad service, not served): nothing to report here.
package com.google.android.gms.ads.initialization;

/**
 * Holds no adapter states, unlike the real InitializationStatus.
 */
public class InitializationStatus {
}
