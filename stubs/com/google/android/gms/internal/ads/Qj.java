// Stand-in for GMA's ping reporter: base params and the pings sent.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Qj {
    public final Map<String, String> a = new HashMap<>();
    public final List<Map<String, String>> sent = new ArrayList<>();

    public void b(Map<String, String> params, boolean immediately) {
        sent.add(params);
    }
}
