// Stand-in for the measurement engine's config: its count of scripts.
package com.google.android.gms.internal.measurement;

public class Q0_2 {
    private final int scripts;

    public Q0_2(int scripts) {
        this.scripts = scripts;
    }

    public int o() {
        return scripts;
    }
}
