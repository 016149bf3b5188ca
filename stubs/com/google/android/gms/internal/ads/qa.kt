// Stand-in for a Google Mobile Ads native ad under a machine-shortened name (ad service, not served).
package com.google.android.gms.internal.ads

open class qa {
    /** Destroys the ad. */
    open fun h() {}
}
