// Stand-in for GMA's signal cache: entries and waiting requests keyed by cookie acceptance.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class D_2 {
    public final ConcurrentHashMap<Boolean, F_2> a = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Boolean, List<Pair>> b = new ConcurrentHashMap<>();
    public final List<Pair> served = new ArrayList<>();

    public void d(F_2 entry, Pair request, boolean fromCache) {
        served.add(request);
    }
}
