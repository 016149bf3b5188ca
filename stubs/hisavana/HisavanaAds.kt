// Stand-ins for the Hisavana SDK's native ad holder and view (not in the tree): the holder holds no ad; the view is the SDK's native view.
package hisavana

class HisavanaNativeAd {
    fun destroy() {}
}

typealias HisavanaNativeView = com.cloud.hisavana.sdk.api.view.b_2
