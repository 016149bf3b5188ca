// Stand-in for Firebase's deferred connector and listener holder (not served).
package connector

class DeferredConnector

class ListenerHolder {
    @JvmField
    var listener: Listener? = null

    interface Listener {
        fun b()
    }
}
