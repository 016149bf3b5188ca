// Stand-in for a Firebase measurement internal (analytics service, not served): DMA consent settings and their source.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.EnumMap;

public class k_2 {
    public final int a;
    public final EnumMap<zzje$zza, zzjh> e = new EnumMap<>(zzje$zza.class);
    public final Boolean isDmaRegion;
    public final String cpsDisplayStr;

    public k_2(EnumMap map, int source, Boolean isDmaRegion, String cpsDisplayStr) {
        e.putAll(map);
        a = source;
        this.isDmaRegion = isDmaRegion;
        this.cpsDisplayStr = cpsDisplayStr;
    }

    public k_2(Boolean adUserData, int source, Boolean isDmaRegion, String cpsDisplayStr) {
        this(new EnumMap<>(zzje$zza.class), source, isDmaRegion, cpsDisplayStr);
        e.put(zzje$zza.AD_USER_DATA, adUserData == null ? zzjh.UNINITIALIZED : adUserData ? zzjh.GRANTED : zzjh.DENIED);
    }

    /** Settings stored as "source:..."; 100 when none are stored. */
    public static k_2 b(String stored) {
        int source = 100;
        if (stored != null) {
            try {
                source = Integer.parseInt(stored.split(":")[0]);
            } catch (NumberFormatException e) {
                source = 100;
            }
        }
        return new k_2((Boolean) null, source, null, null);
    }

    public static k_2 a(int source, Bundle bundle) {
        return new k_2(c(bundle), source, null, null);
    }

    public static Boolean c(Bundle bundle) {
        String value = bundle == null ? null : bundle.getString("ad_personalization");
        return value == null ? null : "granted".equals(value);
    }
}
