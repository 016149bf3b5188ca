// Stand-in for ExoPlayer's event dispatcher under a GMS shortened name: the listener it calls.
package com.google.android.gms.internal.measurement;

public class N1_2 {
    public Object c;

    public N1_2(Object c) {
        this.c = c;
    }
}
