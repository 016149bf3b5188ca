// Stand-in for a merged internal class (shortened name x_2): kind 5 is the RTP data-channel factory of an RTSP period.
package com.google.android.gms.measurement.internal;

public final class x_2 {
    public final int kind;

    public x_2(int kind) {
        this.kind = kind;
    }
}
