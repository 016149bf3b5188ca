// Stand-in for the Hisavana SDK's ad bean (not served).
package com.cloud.hisavana.sdk.data.bean.response

class AdsDTO {
    var codeSeatId: String? = null
    var adCreativeId: String? = null
    var uuid: String? = null
    var displayRule: String? = null
    var impBeanRequest: com.cloud.hisavana.sdk.data.bean.request.AdxImpBean? = null
}
