// Stand-in for Google Mobile Ads' loaded interstitial under a renamed name (ad service, not served): shows as a full-screen dialog until dismissed.
package interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.ads.AdServer;
import fullscreen.FullScreenCallbackBase;

public class InterstitialAd extends com.google.android.gms.ads.interstitial.InterstitialAd {
    private FullScreenCallbackBase callback;
    private View container;

    public void setContainer(View container) {
        this.container = container;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenCallbackBase callback) {
        this.callback = callback;
    }

    @Override
    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        // Shows a plain full-screen dialog reading "Test ad", where Google Mobile Ads shows the
        // loaded ad's own creative.
        text.setText("Test ad");
        dialog.setContentView(text);
        dialog.setOnDismissListener(shown -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        AdServer.answer(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
    }
}
