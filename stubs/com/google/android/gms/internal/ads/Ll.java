// Stand-in for the OMID view walker's per-pass state: views and sessions sorted by viewability.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public class Ll {
    public boolean a;
    public final HashMap<Object, Object> b = new HashMap<>();
    public final HashMap<Object, Object> c = new HashMap<>();
    public final HashMap<Object, Object> d = new HashMap<>();
    public final HashSet<Object> e = new HashSet<>();
    public final HashSet<Object> f = new HashSet<>();
    public final HashSet<Object> g = new HashSet<>();
    public final HashMap<Object, Object> h = new HashMap<>();
    public final WeakHashMap<Object, Object> j = new WeakHashMap<>();
}
