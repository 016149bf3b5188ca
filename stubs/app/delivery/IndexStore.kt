// Stand-in for Firestore's index manager (not served): field indexes by group, queued by sequence number.
package app.delivery

import com.google.firebase.firestore.model.a_2
import com.google.firebase.firestore.model.b_2
import com.google.firebase.firestore.model.g_2
import com.google.firebase.firestore.model.h_2
import java.util.PriorityQueue

class IndexStore(@JvmField val db: LocalDatabase, @JvmField val uid: String, indexes: Collection<a_2>) {
    private val byId = HashMap<Int, a_2>()

    @JvmField
    val nextIndexQueue = PriorityQueue<Any?>(10, MultiTypeComparator(3))

    @JvmField
    var sequenceNumber = 0L

    /** The documents whose index entries were written. */
    @JvmField
    val indexedKeys = ArrayList<h_2>()

    @JvmField
    var started = false

    init {
        indexes.forEach(::cacheIndex)
        started = true
    }

    fun getIndexesForGroup(group: String): Collection<a_2> = byId.values.filter { it.b == group }

    /**
     * This stub only records each document's key, whereas Firestore's index manager computes the
     * index entries and writes them to its database.
     */
    fun updateEntries(documents: g_2) {
        for (entry in documents) indexedKeys.add(entry.key)
    }

    fun cacheIndex(index: a_2) {
        byId.put(index.a, index)?.let(nextIndexQueue::remove)
        nextIndexQueue.add(index)
        sequenceNumber = maxOf(sequenceNumber, index.d.a)
    }

    companion object {
        @JvmStatic
        fun minOffsetOf(indexes: Collection<a_2>): b_2 = indexes.minOf { it.d.b }
    }
}
