// Stand-in for the Hisavana SDK's settings (not served): the app id given at its start.
package config

object SdkConfig {
    @JvmField
    var appId: String? = null
}
