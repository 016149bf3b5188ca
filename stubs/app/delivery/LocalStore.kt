// Stand-in for Firestore's local store and target pieces (not served): target ids, target data, target cache.
package app.delivery

import com.google.firebase.firestore.local.QueryPurpose

class LocalStore(@JvmField val targetIdGenerator: IdGenerator, @JvmField val persistence: Persistence, @JvmField val targetCache: TargetCache) {
    /** b: the next id. */
    class IdGenerator(@JvmField var b: Int)

    class Persistence(private val delegate: ReferenceDelegate) {
        fun referenceDelegate(): ReferenceDelegate = delegate
    }

    class ReferenceDelegate(private val sequenceNumber: Long) {
        fun currentSequenceNumber(): Long = sequenceNumber
    }
}

class TargetHolder {
    @JvmField
    var targetId = 0

    @JvmField
    var targetData: TargetData? = null
}

class TargetData(
    @JvmField val target: com.google.firebase.firestore.core.z_2?,
    @JvmField val targetId: Int,
    @JvmField val sequenceNumber: Long,
    @JvmField val purpose: QueryPurpose
)

/** Saved targets, and the metadata (highest id, highest sequence number, count) as last written. */
class TargetCache {
    @JvmField
    val targets = HashMap<Int, TargetData>()

    @JvmField
    var highestTargetId = 0

    @JvmField
    var highestListenSequenceNumber = 0L

    @JvmField
    var targetCount = 0

    @JvmField
    var writtenMetadata: List<Long> = emptyList()

    fun saveTargetData(targetData: TargetData) {
        targets[targetData.targetId] = targetData
    }

    fun writeMetadata() {
        writtenMetadata = listOf(highestTargetId.toLong(), highestListenSequenceNumber, targetCount.toLong())
    }
}
