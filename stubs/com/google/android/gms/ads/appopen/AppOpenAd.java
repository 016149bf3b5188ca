// Stand-in for Google Mobile Ads' AppOpenAd (ad service, not served): loads through the stand-in ad server and shows as a full-screen dialog until dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;
import app.utils.AdLoadError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdServer;
import fullscreen.FullScreenCallbackBase;

public class AppOpenAd {
    private FullScreenCallbackBase fullScreenContentCallback;

    /** Requests an app-open ad; the callback hears of the ad or of the failure on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, kotlinx.serialization.json.internal.a_2 callback) {
        boolean fills = AdServer.fills;
        AdServer.answer(() -> {
            if (fills) {
                callback.loadSucceeded(new AppOpenAd());
            } else {
                callback.loadFailed(new AdLoadError(AdLoadError.NO_FILL, "No fill."));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenCallbackBase callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        // Shows a fixed label where the real AppOpenAd renders the loaded ad.
        text.setText("Test ad");
        dialog.setContentView(text);
        dialog.setOnDismissListener(shown -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }
}
