// Stand-in for a Firebase measurement internal (analytics service, not served): the client of the measurement service.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

public class R0_2 extends MeasurementComponent {
    /** The bound measurement service, null while none is bound. */
    public C_2 d;
    public int idleResets;
    private final Prefs prefs = new Prefs();
    private final IdCache cache = new IdCache();
    private final CallbackHandOff handOff = new CallbackHandOff((g0_2) a);

    public R0_2(g0_2 core) {
        super(core);
    }

    public Prefs B() {
        return prefs;
    }

    public IdCache E() {
        return cache;
    }

    public CallbackHandOff C() {
        return handOff;
    }

    public void V() {
        idleResets++;
    }

    /** The stored preferences: consent and the app instance id. */
    public static final class Prefs {
        public final Consent consent = new Consent();
        public final StringPref h = new StringPref();

        public Consent N() {
            return consent;
        }
    }

    public static final class Consent {
        public final java.util.EnumSet<zzje$zza> granted = java.util.EnumSet.allOf(zzje$zza.class);

        public boolean i(zzje$zza type) {
            return granted.contains(type);
        }
    }

    public static final class StringPref {
        public String value;

        public void h(String newValue) {
            value = newValue;
        }
    }

    /** The app instance id cached for the app's API. */
    public static final class IdCache {
        public String appInstanceId;

        public void g0(String id) {
            appInstanceId = id;
        }
    }

    /** The measurement utilities: hand an app instance id or bundled bytes to the waiting receiver. */
    public static final class CallbackHandOff extends app.util.OrientationRole {
        public CallbackHandOff(g0_2 core) {
            super(core);
        }

        public void g0(String id, com.google.android.gms.internal.measurement.S receiver) {
            receiver.a(id);
        }
    }

    public void Q() {
    }

    public void P() {
    }

    public void N(AtomicReference<String> appInstanceId) {
    }

    public zzo W(boolean withPrefs) {
        return new zzo();
    }

    public void M(Runnable task) {
        d().M(task);
    }

    public void H() {
        if (!b) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
