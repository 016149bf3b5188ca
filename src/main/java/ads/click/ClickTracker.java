/*
 * Forwards an ad click either to the ad loader or, when there is none, to every configured
 * tracking URL with the URL-encoded click target put in its placeholder; sending and
 * isTrackingDisabled both gate on the loader's g.zzf flag and the config's zza flag.
 */
package ads.click;

import tracking.NativeAdSession;
import tracking.TrackingRequest;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.Fb;
import com.google.android.gms.internal.ads.Gb;
import com.google.android.gms.internal.ads.zzbus;

import java.util.Collections;
import java.util.List;

public final class ClickTracker {
    public boolean isNavigated;
    public final Context context;
    public final Gb adLoader;
    public final zzbus trackingConfig;

    public ClickTracker(Context context, Gb adLoader) {
        this.context = context;
        this.adLoader = adLoader;
        trackingConfig = new zzbus(false, Collections.emptyList());
    }

    public final void trackClick(String clickUrl) {
        // Either flag opens the path, but a loader that is present always takes the click and
        // returns, so the config URLs are used only when there is no loader.
        if ((adLoader != null && ((Fb) adLoader).g.zzf) || trackingConfig.zza) {
            if (clickUrl == null) {
                clickUrl = "";
            }
            if (adLoader != null) {
                ((Fb) adLoader).a(clickUrl, 3, null);
                return;
            }
            if (trackingConfig.zza) {
                List list = trackingConfig.zzb;
                if (list != null) {
                    for (String nextUrl : (List<String>) list) {
                        if (!TextUtils.isEmpty(nextUrl)) {
                            // Example: the template x?u={NAVIGATION_URL} with the click "a b"
                            // gives x?u=a%20b.
                            String trackingUrl = nextUrl.replace("{NAVIGATION_URL}", Uri.encode(clickUrl));
                            NativeAdSession adSession = AdServices.INSTANCE.nativeAdSession;
                            new TrackingRequest(context, "", trackingUrl, null).send();
                        }
                    }
                }
            }
        }
    }

    public final boolean isTrackingDisabled() {
        // The negation of trackClick's entry test, OR-ed with isNavigated.
        return ((adLoader == null || !((Fb) adLoader).g.zzf) && !trackingConfig.zza) || isNavigated;
    }
}
