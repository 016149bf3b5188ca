// Stand-in for the Hisavana SDK's network state holder (not served).
package com.cloud.hisavana.sdk.manager

import java.util.concurrent.atomic.AtomicBoolean

object NetStateManager {
    @JvmField
    val isNetAvailable = AtomicBoolean(false)

    @JvmStatic
    fun setIsNetAvailable(available: Boolean) = isNetAvailable.set(available)

    /** Whether the device has a connected network now. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun checkNetworkState(): Boolean {
        val manager = com.google.firebase.b_2.t().getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager?
        return (manager?.activeNetworkInfo?.isConnected == true).also { isNetAvailable.set(it) }
    }
}
