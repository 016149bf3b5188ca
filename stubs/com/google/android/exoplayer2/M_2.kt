// Stand-in for ExoPlayer's Format under a machine-shortened name: bitrate and sample MIME type.
package com.google.android.exoplayer2

class M_2(@JvmField val h: Int, @JvmField val sampleMimeType: String? = null)
