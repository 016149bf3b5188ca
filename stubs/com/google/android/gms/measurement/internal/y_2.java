// Stand-in under a shortened name: Gson's default collection and map constructors, by kind.
package com.google.android.gms.measurement.internal;

public final class y_2 implements com.google.gson.internal.i_2 {
    public final int kind;

    public y_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 2:
                return new java.util.ArrayDeque<>();
            case 3:
                return new java.util.concurrent.ConcurrentHashMap<>();
            case 4:
                return new com.google.gson.internal.LinkedTreeMap<>();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
