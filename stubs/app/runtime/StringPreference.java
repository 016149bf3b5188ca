// Stand-in for a Firebase measurement internal (analytics service, not served): one string in its preferences.
package app.runtime;

import com.google.android.gms.measurement.internal.U_2;

public final class StringPreference {
    public final U_2 owner;
    public final String key;

    public StringPreference(U_2 owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public String get() {
        return owner.L().getString(key, null);
    }

    public void set(String value) {
        owner.L().edit().putString(key, value).apply();
    }
}
