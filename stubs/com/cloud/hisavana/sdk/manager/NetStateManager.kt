// Stand-in for the Hisavana SDK's network state holder (not served).
package com.cloud.hisavana.sdk.manager

import java.util.concurrent.atomic.AtomicBoolean

object NetStateManager {
    @JvmField
    val isNetAvailable = AtomicBoolean(false)

    @JvmStatic
    fun setIsNetAvailable(available: Boolean) = isNetAvailable.set(available)
}
