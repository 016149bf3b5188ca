// Stand-in for the Hisavana SDK's impression request bean (not served).
package com.cloud.hisavana.sdk.data.bean.request

class AdxImpBean {
    @JvmField
    var requestId: String? = null

    @JvmField
    var triggerId: String? = null
}
