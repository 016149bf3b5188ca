// Stand-in for Google Mobile Ads' native AdLoader (ad service, not served): asks the stand-in ad server, which has no native ad unless a test's own call gives one.
package com.google.android.gms.ads;

import android.content.Context;
import adload.AdLoadCallback;
import app.utils.AdListenerBase;
import app.utils.AdLoadError;
import com.google.android.gms.internal.ads.qa;

public class AdLoader {
    public static class Builder {
        private AdLoadCallback nativeListener;
        private AdListenerBase adListener;

        /**
         * Context and ad unit id are ignored here; Google Mobile Ads requests ads for that unit.
         */
        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(AdLoadCallback listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListenerBase listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, adListener);
        }
    }

    private final AdLoadCallback nativeListener;
    private final AdListenerBase adListener;

    private AdLoader(AdLoadCallback nativeListener, AdListenerBase adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /** The native ad goes to the native listener, then the ad listener hears of the load or of the failure. */
    public void loadAd(AdRequest request) {
        qa ad = AdServer.nativeAd;
        AdServer.answer(() -> {
            if (ad != null) {
                nativeListener.onAdLoaded(ad);
                adListener.adLoaded();
            } else {
                adListener.adFailedToLoad(new AdLoadError(AdLoadError.NO_FILL, "No fill."));
            }
        });
    }
}
