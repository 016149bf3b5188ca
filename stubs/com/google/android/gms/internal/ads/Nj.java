// Stand-in for a Google Mobile Ads internal (not served): the timings of one ad request, by name.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class Nj {
    public final Map<String, String> params = new LinkedHashMap<>();

    public synchronized void a(String key, String value) {
        params.put(key, value);
    }
}
