// Stand-in for a merged internal class (shortened name x_2): kind 5 is the RTP data-channel factory of an RTSP
// period; kinds 2 to 4 are Gson's default set and map constructors.
package com.google.android.gms.measurement.internal;

public final class x_2 implements com.google.gson.internal.i_2 {
    public final int kind;

    public x_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 2:
                return new java.util.LinkedHashSet<>();
            case 3:
                return new java.util.concurrent.ConcurrentSkipListMap<>();
            case 4:
                return new java.util.LinkedHashMap<>();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
