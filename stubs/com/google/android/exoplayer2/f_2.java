// Stand-in for ExoPlayer's Bundleable marker interface (machine-shortened name).
package com.google.android.exoplayer2;

public interface f_2 {
}
