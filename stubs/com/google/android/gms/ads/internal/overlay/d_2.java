// Stand-in for a Google Mobile Ads internal (not served): an ad overlay shown in an activity.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class d_2 {
    public final Activity b;
    /** The ad webview told when the overlay closes. */
    public com.google.android.gms.internal.ads.rd d;

    public d_2(Activity activity) {
        b = activity;
    }
}
