// Stand-in for Google Mobile Ads' copy of ExoPlayer's FLAC stream metadata under a machine-shortened name.
package com.google.android.gms.internal.ads

/** e: sample rate; j: total samples. */
class L_2(@JvmField val e: Int, @JvmField val j: Long)
