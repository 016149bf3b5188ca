// Stand-in for a Google Mobile Ads internal (not served): the preferences where signals are cached on disk.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;
import android.content.SharedPreferences;

public class y_2 {
    public final Context context;
    public final Object d = new Object();
    /** The names of the services whose signals are cached. */
    public final java.util.Set<String> a = new java.util.HashSet<>();
    public SharedPreferences preferences;
    public SharedPreferences.Editor b;

    public y_2(Context context) {
        this.context = context;
    }

    /** Opens the preferences on first use. */
    public void e() {
        synchronized (d) {
            if (preferences == null) {
                preferences = context.getSharedPreferences("signal_cache", Context.MODE_PRIVATE);
                b = preferences.edit();
            }
        }
    }
}
