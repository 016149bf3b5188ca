// Stand-in for the measurement SDK's shortened helper: bundle to map and engine event to event.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c_2;

import java.util.HashMap;
import java.util.Map;

public class M_2 {
    public static HashMap<String, Object> X(Bundle bundle, boolean includeNull) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null || includeNull) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static zzbf S(c_2 event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) event.c).entrySet()) {
            bundle.putString(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return new zzbf(event.a, new zzbe(bundle), "app", event.b);
    }
}
