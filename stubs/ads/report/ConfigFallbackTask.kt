// Stand-in for the Hisavana SDK's config fallback task (not served): notes that the local config is kept.
package ads.report

class ConfigFallbackTask(
    @JvmField val codeSeatId: String?,
    @JvmField val requestType: Int,
    @JvmField val reason: Int
) : Runnable {
    override fun run() {
        com.cloud.hisavana.sdk.AdSdkLogger.getInstance().log("ConfigManager", "keep local config, type $requestType, reason $reason")
    }
}
