// Stand-in for the measurement engine's event (shortened, not served): name, time and parameters; copied by clone().
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class c_2 implements Cloneable {
    public String name;
    public long time;
    public Map params;

    public c_2(String name, long time, Map params) {
        this.name = name;
        this.time = time;
        this.params = params;
    }

    @Override
    public Object clone() {
        return new c_2(name, time, new HashMap(params));
    }
}
