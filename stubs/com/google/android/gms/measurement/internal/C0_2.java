// Stand-in for a Firebase measurement internal (analytics service, not served): the listener of consent-framework preference changes.
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

public class C0_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public y0_2 a;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
