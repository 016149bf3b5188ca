// Stand-in for ExoPlayer's internal component listener under a shortened name: the player it serves.
package com.google.android.exoplayer2;

public class B_2 {
    public final E_2 a;

    public B_2(E_2 a) {
        this.a = a;
    }
}
