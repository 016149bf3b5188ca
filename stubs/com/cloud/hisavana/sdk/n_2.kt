// Stand-in for the Hisavana SDK's logger accessor under a machine-shortened name: the AdSdkLogger instance.
package com.cloud.hisavana.sdk

object n_2 {
    @JvmStatic
    fun f(): AdSdkLogger = AdSdkLogger.getInstance()
}
