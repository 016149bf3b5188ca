// Stand-in for Google Mobile Ads' flag store (not served): a flag's value is set here or is its default.
package config;

import com.google.android.gms.internal.ads.B6;

import java.util.concurrent.ConcurrentHashMap;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public final Flags flags = new Flags();

    public static final class Flags extends ConcurrentHashMap<B6, Object> {
        public Object getValue(B6 flag) {
            Object value = get(flag);
            return value != null ? value : flag.defaultValue;
        }
    }
}
