// Stand-in for ExoPlayer's decoder counters under a GMS shortened name: the lock they are read under.
package com.google.android.gms.internal.ads;

public class bB {
}
