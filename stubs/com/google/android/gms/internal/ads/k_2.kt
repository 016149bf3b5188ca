// Stand-in for Google Mobile Ads' copy of ExoPlayer's frame release helper under a machine-shortened name.
package com.google.android.gms.internal.ads

class k_2 {
    /** The display's refresh period in ns. */
    @JvmField
    var h = 0L

    /** The vsync offset in ns. */
    @JvmField
    var i = 0L
}
