// Stand-in for Google Mobile Ads' NativeAd under its shortened members (ad service, not served): the assets an ad server gave.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    /** An image asset. */
    public static class Image {
        public final Drawable c;

        public Image(Drawable drawable) {
            this.c = drawable;
        }
    }

    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private boolean destroyed;

    public NativeAd() {
        this(null, null, null, null);
    }

    public NativeAd(String headline, String body, String callToAction, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    /** The body text. */
    public String a() {
        return body;
    }

    /** The call-to-action text. */
    public String b() {
        return callToAction;
    }

    /** The headline. */
    public String c() {
        return headline;
    }

    /** The icon. */
    public Image d() {
        return icon;
    }

    /** The media (video) content; these ads have none. */
    public MediaContent e() {
        return null;
    }

    public void destroy() {
        // Only sets a flag; the real NativeAd.destroy also releases the ad.
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
