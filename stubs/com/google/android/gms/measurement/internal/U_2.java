// Stand-in for a Firebase measurement internal (analytics service, not served): its preferences.
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.delivery.HealthMonitor;
import app.runtime.StringPreference;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class U_2 extends MeasurementComponent {
    public SharedPreferences c;
    public boolean v;
    public HealthMonitor f;
    public final V_2 g = new V_2(this, "first_open_time");
    public final StringPreference h = new StringPreference(this, "resettable_device_id_hash");
    public final StringPreference z = new StringPreference(this, "feature_rollouts");
    public final StringPreference A = new StringPreference(this, "storage_consent_at_bundling");
    public final AtomicReference<Bundle> C = new AtomicReference<>(new Bundle());
    public final AtomicReference<Object> p = new AtomicReference<>();
    public final AtomicBoolean r_2 = new AtomicBoolean();

    public U_2(g0_2 core) {
        super(core);
    }

    public SharedPreferences L() {
        return c;
    }

    /** The shared preferences where consent frameworks keep their strings. */
    public SharedPreferences K() {
        return PreferenceManager.getDefaultSharedPreferences(((g0_2) a).a);
    }

    public s0_2 N() {
        return s0_2.g(L().getString("consent_settings", "G1"), L().getInt("consent_source", 100));
    }

    public void J(boolean deferred) {
        L().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }
}
