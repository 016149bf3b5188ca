// Stand-in for a Google Mobile Ads activity listener under a shortened name (not served).
package com.google.android.gms.internal.ads;

import android.app.Activity;

public interface T4_2 {
    void a(Activity activity);
}
