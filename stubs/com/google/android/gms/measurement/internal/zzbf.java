// Stand-in for the measurement SDK's event parcel: name, params, origin and time.
package com.google.android.gms.measurement.internal;

public class zzbf {
    public final String zza;
    public final zzbe zzb;
    public final String zzc;
    public final long zzd;

    public zzbf(String name, zzbe params, String origin, long timestamp) {
        zza = name;
        zzb = params;
        zzc = origin;
        zzd = timestamp;
    }

    @Override
    public String toString() {
        return "origin=" + zzc + ",name=" + zza + ",params=" + (zzb == null ? null : zzb.zzb());
    }
}
