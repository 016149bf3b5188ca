// Stand-in for a Firebase measurement internal (analytics service, not served): the measurement service.
package com.google.android.gms.measurement.internal;

public class l1_2 {
    public final d0_2 worker = new d0_2();
    public final Z_2 a = new Z_2();
    public final M_2 g = new M_2();
    private final K_2 log = new K_2();
    /** The events logged, and the user and conditional user properties set, by name. */
    public final java.util.List<zzbf> events = new java.util.ArrayList<>();
    public final java.util.Map<String, Object> userProperties = new java.util.HashMap<>();
    public final java.util.Map<String, zzae> conditionalProperties = new java.util.HashMap<>();

    public static void s(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The utilities that build events. */
    public t1_2 utils;

    public t1_2 a0() {
        return utils;
    }

    /** Checks that the service runs; the stand-in always does. */
    public void zzb() {
    }

    public K_2 zzj() {
        return log;
    }

    public void q(zzbf event, String appId) {
        events.add(event);
    }

    public void t(zzon property, zzo app) {
        userProperties.put(property.zza, property.zza());
    }

    public void w(String name, zzo app) {
        userProperties.remove(name);
    }

    public d0_2 d() {
        return worker;
    }

    public void c0() {
    }

    public void b0() {
    }

    public zzo M(String appId) {
        return null;
    }

    public void o(zzae property, zzo app) {
        conditionalProperties.remove(property.zza);
    }

    public void H(zzae property, zzo app) {
        conditionalProperties.put(property.zza, property);
    }
}
