// Stand-in name for the Hisavana SDK's native view (not in the tree under this name): the SDK's native view.
package hisavana

typealias HisavanaNativeView = com.cloud.hisavana.sdk.api.view.TNativeView
