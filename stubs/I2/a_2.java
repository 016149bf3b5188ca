// Stand-in for Google Mobile Ads' InterstitialAd under a machine-shortened name (ad service, not served): loads through the stand-in ad server.
package I2;

import android.app.Activity;
import android.content.Context;
import app.utils.AdLoadError;
import com.google.android.gms.ads.AdServer;
import fullscreen.FullScreenCallbackBase;
import interstitial.InterstitialAd;

public abstract class a_2 {
    /** Requests an interstitial; the callback hears of the ad or of the failure on the main thread. */
    public static void a(Context context, String adUnitId, y2.e_2 request, kotlinx.serialization.json.internal.a_2 callback) {
        AdServer.interstitialRequests++;
        boolean fills = AdServer.fills;
        AdServer.answer(() -> {
            if (fills) {
                callback.loadSucceeded(new InterstitialAd());
            } else {
                callback.loadFailed(new AdLoadError(AdLoadError.NO_FILL, "No fill."));
            }
        });
    }

    /** Sets the callback that hears of showing and dismissal. */
    public abstract void b(FullScreenCallbackBase callback);

    /** Shows the ad over the activity. */
    public abstract void c(Activity activity);
}
