// Stand-in for a Firebase measurement internal (analytics service, not served): its settings, read from the app's manifest meta-data.
package com.google.android.gms.measurement.internal;

import android.content.pm.PackageManager;
import android.os.Bundle;

public class c_2 extends MeasurementComponent {
    public String c;

    public c_2(g0_2 core) {
        super(core);
    }

    public Bundle H() {
        try {
            g0_2 core = (g0_2) a;
            return core.a.getPackageManager().getApplicationInfo(core.a.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Boolean M(String key) {
        Bundle metadata = H();
        return metadata != null && metadata.containsKey(key) ? metadata.getBoolean(key) : null;
    }

    public zzjh K(String key, boolean ignored) {
        Boolean value = M(key);
        return value == null ? zzjh.UNINITIALIZED : value ? zzjh.GRANTED : zzjh.DENIED;
    }

    public boolean O(String appId, q setting) {
        return (Boolean) setting.a(null);
    }

    public boolean R() {
        return false;
    }
}
