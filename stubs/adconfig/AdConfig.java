// Stand-in for Google Mobile Ads' flag store (renamed, not served): each flag's value, its default unless set.
package adconfig;

import com.google.android.gms.internal.ads.y6;

import java.util.HashMap;
import java.util.Map;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        private final Map<y6, Object> values = new HashMap<>();

        public synchronized Object get(y6 flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }

        public synchronized void set(y6 flag, Object value) {
            values.put(flag, value);
        }
    }
}
