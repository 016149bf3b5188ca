// Stand-in for Compose's SnapshotStateSet (newer than the served runtime): an observable set over a state map.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.mutableStateMapOf

class SnapshotStateSet<T> {
    private val map = mutableStateMapOf<T, Unit>()
    val size get() = map.size
    operator fun contains(element: T) = map.containsKey(element)
    fun add(element: T) = map.put(element, Unit) == null
    fun remove(element: T) = map.remove(element) != null
}
