// Stand-in for a Firebase measurement internal (analytics service, not served): one time stamp in its preferences.
package com.google.android.gms.measurement.internal;

public class V_2 {
    public final U_2 owner;
    public final String key;

    public V_2(U_2 owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public long f() {
        return owner.L().getLong(key, 0L);
    }

    public void g(long value) {
        owner.L().edit().putLong(key, value).apply();
    }
}
