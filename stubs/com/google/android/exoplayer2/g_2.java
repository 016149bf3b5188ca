// Stand-in for ExoPlayer's C constants under a machine-shortened name: hands on to the served ExoPlayer.
package com.google.android.exoplayer2;

import java.util.UUID;

public final class g_2 {
    public static final UUID a = C.UUID_NIL;
}
