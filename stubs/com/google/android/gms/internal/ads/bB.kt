// Stand-in for Google Mobile Ads' copy of ExoPlayer's decoder counters under a machine-shortened name.
package com.google.android.gms.internal.ads

class bB(@JvmField val h: Int, @JvmField val f: Int)
