// Stand-in for ExoPlayer's Timeline.Window under a shortened name: the player's window scratch, not read here.
package com.google.android.exoplayer2;

public final class y0_2 {
}
