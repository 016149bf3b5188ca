// Stand-in for ExoPlayer's track-selection candidates and orderings (renamed, not served).
package selection

import app.delivery.MultiTypeComparator
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering

object SelectionOrderings {
    /** Format values in order, with -1 (unset) first. */
    @JvmField
    val ordering: Ordering<Any?> = Ordering.from(MultiTypeComparator(20))

    /** Keeps any order. */
    @JvmField
    val alternateOrdering: Ordering<Any?> = Ordering.from(MultiTypeComparator(21))
}

class Candidate(
    @JvmField val isSupported: Boolean,
    @JvmField val isPreferred: Boolean,
    @JvmField val rate: Int,
    @JvmField val size: Int,
    @JvmField val settings: Settings
) {
    class Settings(@JvmField val reverseRate: Boolean)

    companion object {
        /** Supported first wins, then preferred. */
        @JvmStatic
        fun compareByQuality(left: Candidate, right: Candidate): Int = ComparisonChain.start()
            .compareFalseFirst(left.isSupported, right.isSupported)
            .compareFalseFirst(left.isPreferred, right.isPreferred)
            .result()
    }
}

open class ScoredCandidate(@JvmField val score: Int) : Comparable<ScoredCandidate> {
    override fun compareTo(other: ScoredCandidate): Int = score.compareTo(other.score)

    fun compareWith(other: ScoredCandidate): Int = compareTo(other)
}

class ListedCandidate(@JvmField val score: Int) {
    fun compareWith(other: ListedCandidate): Int = score.compareTo(other.score)
}
