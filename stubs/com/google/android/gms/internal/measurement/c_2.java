// Stand-in for the measurement engine's event (shortened, not served): name (a), time (b) and parameters (c); copied by clone().
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class c_2 implements Cloneable {
    public String a;
    public long b;
    public Map c;

    public c_2(String name, long time, Map params) {
        a = name;
        b = time;
        c = params;
    }

    @Override
    public Object clone() {
        return new c_2(a, b, new HashMap(c));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && a.equals(((c_2) other).a) && b == ((c_2) other).b
                && c.equals(((c_2) other).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
