// Stand-in for Google Mobile Ads' InterstitialAd (ad service, not served): loads through the stand-in ad server.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import app.utils.AdLoadError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdServer;
import fullscreen.FullScreenCallbackBase;

public abstract class InterstitialAd {
    /** Requests an interstitial; the callback hears of the ad or of the failure on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, kotlinx.serialization.json.internal.a_2 callback) {
        // Counts requests here; the real InterstitialAd keeps no such count.
        AdServer.interstitialRequests++;
        boolean fills = AdServer.fills;
        AdServer.answer(() -> {
            if (fills) {
                callback.loadSucceeded(new interstitial.InterstitialAd());
            } else {
                callback.loadFailed(new AdLoadError(AdLoadError.NO_FILL, "No fill."));
            }
        });
    }

    /** Sets the callback that hears of showing and dismissal. */
    public abstract void setFullScreenContentCallback(FullScreenCallbackBase callback);

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);
}
