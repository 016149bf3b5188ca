// Stand-in for the Hisavana SDK's rewarded ad screen (ad service, not served).
package com.cloud.hisavana.sdk.common.activity

import android.app.Activity

class HisavanaRewardedActivity : Activity() {
    companion object {
        /** True while a rewarded ad shows. */
        @JvmField
        var s = false
    }
}
