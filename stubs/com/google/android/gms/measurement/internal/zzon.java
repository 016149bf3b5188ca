// Stand-in for the measurement SDK's user property parcel: name and value.
package com.google.android.gms.measurement.internal;

public class zzon {
    public final String zza;
    private final Object value;

    public zzon(String name, Object value) {
        zza = name;
        this.value = value;
    }

    public Object zza() {
        return value;
    }
}
