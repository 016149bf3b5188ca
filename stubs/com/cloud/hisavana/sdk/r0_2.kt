// Stand-in for the Hisavana SDK's cloud-config manager under a machine-shortened name (ad service, not served).
package com.cloud.hisavana.sdk

import java.util.concurrent.atomic.AtomicBoolean

open class r0_2 {
    /** True while a request runs. */
    @JvmField
    val a = AtomicBoolean(false)

    /** The stored config version. */
    @JvmField
    var b: String? = null

    /** The time of the last request. */
    @JvmField
    var c = 0L

    /** The request interval. */
    @JvmField
    var d = 0L

    /** Requests the cloud config; the ad server can't be had, so this only logs the request. */
    open fun d(code: Int, name: String?) {
        n_2.f().log("ConfigManager", "request cloud config, code $code, $name")
    }

    companion object {
        /** Uses the cached configs. */
        @JvmStatic
        fun b(code: Int, configs: Collection<*>) {
            n_2.f().log("ConfigManager", "use cached config, code $code, ${configs.size} items")
        }
    }
}
