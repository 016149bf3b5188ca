// Stand-in for a Google Mobile Ads internal (not served): the ad SDK's flags, read after its start.
package app.mobileads;

import com.google.android.gms.internal.ads.B6;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdSdkFlags {
    public static final AdSdkFlags instance = new AdSdkFlags();

    public static final class Flags {
        public boolean initialized;
        public final Map<B6, Object> values = new ConcurrentHashMap<>();

        public Object read(B6 flag) {
            Object value = values.get(flag);
            return value != null ? value : flag.defaultValue;
        }
    }

    public final Flags flags = new Flags();
}
