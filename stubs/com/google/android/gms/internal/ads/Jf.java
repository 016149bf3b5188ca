// Stand-in for a gRPC stream wrapper under a GMS shortened name: its listener.
package com.google.android.gms.internal.ads;

public class Jf {
    public final Object b;

    public Jf(Object b) {
        this.b = b;
    }
}
