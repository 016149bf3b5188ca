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

class DispatchRunnable : Runnable {
    /**
     * Selects the task: 0 dispatches a lifecycle event once, 1 logs the offline ad status of a
     * code seat, any other value forwards [argument] and [flag] to [target].
     */
    @JvmField
    val kind: Int

    /**
     * For kind 0 the registry, for 1 the code seat id, otherwise the first value given to r.
     */
    @JvmField
    val argument: Any?

    @JvmField
    val target: Any?

    @JvmField
    var flag = false

    /**
     * What argument, target and flag hold depends on kind.
     */
    constructor(target: Any?, kind: Int, argument: Any?, flag: Boolean) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.flag = flag
    }

    /**
     * flag starts false, so the first run dispatches the event.
     */
    constructor(registry: F_2, event: `Lifecycle$Event`) {
        // This constructor always builds kind 0, with flag left at its false default.
        kind = 0
        argument = registry
        target = event
    }

    override fun run() {
        when (kind) {
            // flag is set only after dispatch, so if e throws, a later run tries again.
            0 -> if (!flag) {
                (argument as F_2).e(target as `Lifecycle$Event`)
                // After a successful dispatch, later runs of the same instance do nothing.
                flag = true
            }
            1 -> {
                val codeSeat = argument as String?
                try {
                    // Ads are queried only for code seats the store knows.
                    if (CodeSeatStore.instance.find(codeSeat) != null) {
                        // flag is passed as the query's second argument; a null or empty result
                        // logs nothing.
                        val list = (target as OfflineAdManager).queryAdsByCodeSeatId(codeSeat, flag, null, false)
                        if (list != null && list.isNotEmpty()) {
                            val sb = StringBuilder()
                            for (i in list.indices) {
                                val ad = list[i] as AdsDTO?
                                if (ad != null) {
                                    val util = AdUtils.computeStatus(ad, true)
                                    // adCreativeId is turned into text before formatting; every ad
                                    // adds one line ending in a newline.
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
            else -> (target as o0_2).t.r(argument as k0?, flag)
        }
    }
}
