// Stand-in for a Firebase measurement internal (analytics service, not served): consent settings and the source that set them.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.EnumMap;

public class s0_2 {
    public final EnumMap<zzje$zza, zzjh> a;
    public final int b;

    public s0_2(int source) {
        this(new EnumMap<>(zzje$zza.class), source);
    }

    public s0_2(EnumMap map, int source) {
        a = new EnumMap<zzje$zza, zzjh>(zzje$zza.class);
        a.putAll(map);
        b = source;
    }

    /** Whether settings from the first source may replace those from the second (a lower number wins). */
    public static boolean h(int source, int current) {
        return source <= current;
    }

    public static s0_2 b(int source, Bundle bundle) {
        EnumMap<zzje$zza, zzjh> map = new EnumMap<>(zzje$zza.class);
        for (zzje$zza type : zzje$zza.values()) {
            String value = bundle.getString(type.name().toLowerCase());
            map.put(type, value == null ? zzjh.UNINITIALIZED : "granted".equals(value) ? zzjh.GRANTED : zzjh.DENIED);
        }
        return new s0_2(map, source);
    }

    /** Settings stored as "G1" followed by one letter a type: g granted, d denied, - unset. */
    public static s0_2 g(String stored, int source) {
        EnumMap<zzje$zza, zzjh> map = new EnumMap<>(zzje$zza.class);
        zzje$zza[] types = zzje$zza.values();
        for (int i = 0; i < types.length; i++) {
            char c = stored != null && stored.length() > i + 2 ? stored.charAt(i + 2) : '-';
            map.put(types[i], c == 'g' ? zzjh.GRANTED : c == 'd' ? zzjh.DENIED : zzjh.UNINITIALIZED);
        }
        return new s0_2(map, source);
    }

    public boolean i(zzje$zza type) {
        return a.get(type) != zzjh.DENIED;
    }
}
