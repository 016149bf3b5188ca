// Stand-in for Firestore's support pieces (not served): value supplier, debug log, entry order, task queue.
package support

import java.util.Comparator

interface ValueSupplier {
    fun get(): Any?
}

object DebugLog {
    @JvmStatic
    fun debug(tag: String, format: String, vararg args: Any?) {
        android.util.Log.d(tag, String.format(format, *args))
    }
}

object SortSupport {
    @JvmField
    val mode = 0
}

/** Orders map entries by their values. */
class EntryComparator(private val ordering: Comparator<*>, @JvmField val kind: Int) : Comparator<Map.Entry<*, *>> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(left: Map.Entry<*, *>, right: Map.Entry<*, *>): Int =
        (ordering as Comparator<Any?>).compare(left.value, right.value)
}

/** Work queued for later; drain runs it all, in order. */
class TaskQueue {
    private val pending = ArrayDeque<Runnable>()

    fun execute(task: Runnable) {
        synchronized(pending) { pending.addLast(task) }
    }

    fun drain() {
        while (true) {
            val task = synchronized(pending) { pending.removeFirstOrNull() } ?: return
            task.run()
        }
    }
}
