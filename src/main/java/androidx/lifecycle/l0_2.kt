package androidx.lifecycle

import android.util.Log

import com.cloud.hisavana.sdk.AdSdkLogger
import com.cloud.hisavana.sdk.CodeSeatStore
import com.cloud.hisavana.sdk.OfflineAdManager
import com.cloud.hisavana.sdk.common.util.AdUtils
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import debug.DebugConfig
import io.grpc.internal.k0
import io.grpc.internal.o0_2
import result.ResultLogger

class l0_2 : Runnable {
    /**
     * Selects the task: 0 dispatches a lifecycle event once, 1 logs the offline ad status of a
     * code seat, any other value forwards [c] and [b] to [d].
     */
    @JvmField
    val a: Int

    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    @JvmField
    var b = false

    /**
     * What c, d and b hold depends on a.
     */
    constructor(d: Any?, a: Int, c: Any?, b: Boolean) {
        this.a = a
        this.d = d
        this.c = c
        this.b = b
    }

    /**
     * b starts false, so the first run dispatches the event.
     */
    constructor(registry: F_2, event: `Lifecycle$Event`) {
        a = 0
        c = registry
        d = event
    }

    override fun run() {
        when (a) {
            // b is set only after dispatch, so if e throws, a later run tries again.
            0 -> if (!b) {
                (c as F_2).e(d as `Lifecycle$Event`)
                b = true
            }
            1 -> {
                val codeSeat = c as String?
                try {
                    // Ads are queried only for code seats the store knows.
                    if (CodeSeatStore.instance.find(codeSeat) != null) {
                        val list = (d as OfflineAdManager).queryAdsByCodeSeatId(codeSeat, b, null, false)
                        if (list != null && list.isNotEmpty()) {
                            val sb = StringBuilder()
                            for (i in list.indices) {
                                val ad = list[i] as AdsDTO?
                                if (ad != null) {
                                    val util = AdUtils.computeStatus(ad, true)
                                    sb.append(String.format(com.google.firebase.b_2.t().getString(2131820788),
                                        "" + ad.adCreativeId,
                                        ad.isOfflineAd, ad.adRequestVer, util, ad.maxShowCount,
                                        ad.showNum, ad.firstPrice.toString())).append("\n")
                                    // The log runs after each ad with the text so far, so later
                                    // lines repeat earlier ads.
                                    AdSdkLogger.getInstance()
                                        .log(3, "OfflineProviderManager", "offline ad status is $sb")
                                }
                            }
                            // The full list reaches ResultLogger only with debugging enabled.
                            if (DebugConfig.isEnabled()) {
                                ResultLogger.log(4, sb.toString())
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure is logged, not rethrown, so this branch never fails run().
                    AdSdkLogger.getInstance().error("OfflineProviderManager", Log.getStackTraceString(e))
                }
            }
            else -> (d as o0_2).t.r(c as k0?, b)
        }
    }
}
