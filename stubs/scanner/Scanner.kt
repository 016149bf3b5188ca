// Stand-in for a vision scanner's controller, result store and detection callback (renamed, not served).
package scanner

import java.util.concurrent.CopyOnWriteArrayList

interface DetectionCallback {
    fun onDetected(o1: Any?)
}

class ResultStore {
    @JvmField
    val items = CopyOnWriteArrayList<Any?>()
}

class ScanController(resultStore: ResultStore) {
    @JvmField
    val session = Session(State(resultStore))

    class Session(@JvmField val state: State)

    class State(@JvmField val resultStore: Any?)
}
