// Stand-in for the ad server that the Google Mobile Ads stand-ins ask (none here): no request fills unless a test's own call says what it serves.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdServer {
    /** Whether interstitial, app-open and Unity requests fill; only a test sets it. */
    public static boolean fills;
    /** The native ad that native requests get, or null for no fill; only a test sets it. */
    public static com.google.android.gms.internal.ads.qa nativeAd;
    /** How many interstitial requests were made. */
    public static int interstitialRequests;

    private AdServer() {}

    /** Answers a request on the main thread, as the SDK answers. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
