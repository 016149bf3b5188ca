// Stand-in for the measurement SDK's shortened config store: EES configs and loaded engines by
// app id.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.Q0_2;
import com.google.android.gms.internal.measurement.v_2;

import java.util.HashMap;
import java.util.Map;

public class Z_2 {
    public final Map<String, Q0_2> h = new HashMap<>();
    public final Engines k = new Engines();

    public static final class Engines {
        public final Map<String, v_2> loaded = new HashMap<>();

        public v_2 b(String appId) {
            return loaded.get(appId);
        }
    }
}
