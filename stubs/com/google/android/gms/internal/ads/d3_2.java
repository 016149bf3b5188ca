// Stand-in for a Google Mobile Ads message under a shortened name (not served): its parts.
package com.google.android.gms.internal.ads;

public final class d3_2 {
    private final Object name;
    private final boolean enabled;
    private final Object value;

    public d3_2(Object name, boolean enabled, Object value) {
        this.name = name;
        this.enabled = enabled;
        this.value = value;
    }

    public Object B() { return name; }

    public boolean E() { return enabled; }

    public Object z() { return value; }

    public void A() {
    }
}
