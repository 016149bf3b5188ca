// Stand-in for the measurement SDK's event parameters parcel over a Bundle.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzbe {
    private final Bundle params;

    public zzbe(Bundle params) {
        this.params = params;
    }

    public int zza() {
        return params.size();
    }

    public String zzd(String key) {
        return params.getString(key);
    }

    public Bundle zzb() {
        return new Bundle(params);
    }
}
