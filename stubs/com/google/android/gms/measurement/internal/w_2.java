// Stand-in under a shortened name: Gson's default collection and map constructors, by kind.
package com.google.android.gms.measurement.internal;

public final class w_2 implements com.google.gson.internal.i_2 {
    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 2:
                return new java.util.TreeSet<>();
            case 3:
                return new java.util.ArrayList<>();
            case 4:
                return new java.util.TreeMap<>();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
