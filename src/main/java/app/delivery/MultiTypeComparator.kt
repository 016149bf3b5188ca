/*
 * Compares two values with one of many orderings, chosen by the kind passed to the constructor.
 * Each branch casts both arguments to the type it expects, so passing the wrong type throws
 * ClassCastException. Kinds 0 through 28 have their own branches, and any other value falls
 * through to ordering graph.Node by order. Kind 22 creates fresh instances of kinds 25 and 26 to
 * pick each list's maximum, and it also passes a kind 26 instance into its chain. Instances keep
 * no state apart from kind, so one instance can be reused across sorts.
 */
package app.delivery

import com.google.android.exoplayer2.metadata.mp4.SlowMotionData
import com.google.common.collect.e0_2
import com.google.common.collect.g0_2
import java.util.Collections
import java.util.Comparator
import kotlin.Pair

/**
 * The kind is fixed when the comparator is built and picks the branch on every compare call.
 */
class MultiTypeComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(left: Any?, right: Any?): Int = when (kind) {
        0 -> {
            val leftEntry = left as OrderedEntry
            val rightEntry = right as OrderedEntry
            // Kind 0 orders by key and uses position only to break ties, so for equal keys the
            // entry with the lower position comes first.
            val keyCmp = leftEntry.key.compareWith(rightEntry.key)
            if (keyCmp != 0) keyCmp else util.Comparisons.compare(leftEntry.position, rightEntry.position)
        }
        1 -> {
            val leftEntry = left as OrderedEntry
            val rightEntry = right as OrderedEntry
            // Kind 1 reverses kind 0's priority: position decides, and key only breaks ties.
            val positionCmp = util.Comparisons.compare(leftEntry.position, rightEntry.position)
            if (positionCmp != 0) positionCmp else leftEntry.key.compareWith(rightEntry.key)
        }
        2 -> { // descending
            // Swapping the receiver gives descending order, so 5 sorts before 3.
            run { val l = left as Long; val r = right as Long; r.compareTo(l) }
        }
        3 -> {
            val la = left as com.google.firebase.firestore.model.a_2
            val ra = right as com.google.firebase.firestore.model.a_2
            val dCmp = la.d.a.compareTo(ra.d.a)
            // The field b is compared only when the d.a values are equal.
            if (dCmp != 0) dCmp else la.b.compareTo(ra.b)
        }
        4 -> {
            val la = left as items.Item
            val ra = right as items.Item
            util.Comparisons.compare(la.order, ra.order)
        }
        // Uses the left value's natural ordering, and the right value is handed over without a
        // cast.
        5 -> run { @Suppress("UNCHECKED_CAST") (left as Comparable<Any?>).compareTo(right) }
        6 -> { // ascending by (second - first)
            // Example: (1,4) gives 3 and (2,3) gives 1, so (2,3) sorts first.
            val leftPair = left as Pair<*, *>
            val rightPair = right as Pair<*, *>
            (leftPair.second as Number).toInt() - (leftPair.first as Number).toInt() -
                ((rightPair.second as Number).toInt() - (rightPair.first as Number).toInt())
        }
        7 -> {
            // Delegates to ExoPlayer's predefined comparator for slow-motion segments.
            SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR.compare(left as SlowMotionData.Segment, right as SlowMotionData.Segment)
        }
        8 -> {
            val la = left as tasks.PrioritizedItem
            val ra = right as tasks.PrioritizedItem
            val priorityCmp = la.priority.compareTo(ra.priority)
            // Entries with equal priority fall back to comparing their labels.
            if (priorityCmp != 0) priorityCmp else la.label.compareTo(ra.label)
        }
        9 -> {
            val ld = left as androidx.compose.runtime.M_2
            val rd = right as androidx.compose.runtime.M_2
            kotlin.jvm.internal.h_2.g(ld.b, rd.b)
        }
        10 -> {
            val la = left as androidx.compose.ui.node.B_2
            val ra = right as androidx.compose.ui.node.B_2
            // These nested values decide first, and u() is consulted only when they are equal.
            val ld = la.D.r.B
            val rd = ra.D.r.B
            if (ld != rd) ld.compareTo(rd)
            else kotlin.jvm.internal.h_2.g(la.u(), ra.u())
        }
        11 -> {
            left as com.google.firebase.firestore.model.h_2
            right as com.google.firebase.firestore.model.h_2
            // The result comes entirely from the left value's a method.
            left.a(right)
        }
        12 -> {
            left as com.google.firebase.firestore.model.k_2
            right as com.google.firebase.firestore.model.k_2
            // Both values pass through b_2.b, and the two results are then compared.
            val lb = com.google.firebase.firestore.model.b_2.b(left)
            val rb = com.google.firebase.firestore.model.b_2.b(right)
            lb.a(rb)
        }
        13 -> {
            left as com.google.firebase.firestore.core.i_2
            right as com.google.firebase.firestore.core.i_2
            left.c.c(right.c)
        }
        14 -> {
            val la = left as layout.SlotEntry
            val ra = right as layout.SlotEntry
            androidx.compose.foundation.lazy.a_2.b(la.slot.index, ra.slot.index)
        }
        15 -> { // equal lengths compare bytewise, otherwise by length
            val la = left as ByteArray
            val ra = right as ByteArray
            // A shorter array always sorts first, whatever it holds, so [9] comes before [0,0].
            if (la.size != ra.size) {
                la.size - ra.size
            } else {
                // Stays 0 when every byte matches, so identical arrays compare equal.
                var diff = 0
                for (i in la.indices) {
                    if (la[i] != ra[i]) {
                        // Bytes are signed, so 0x80 (-128) sorts before 0x01.
                        diff = la[i] - ra[i]
                        break
                    }
                }
                diff
            }
        }
        16 -> { // descending by score
            // Calling compareTo on the right item's score puts higher scores first.
            val leftItem = left as scoring.ScoredItem
            (right as scoring.ScoredItem).score.compareTo(leftItem.score)
        }
        17 -> {
            val leftEntry = left as groups.GroupEntry
            val rightEntry = right as groups.GroupEntry
            // Orders entries by the id of their group.
            leftEntry.group.id.compareTo(rightEntry.group.id)
        }
        18 -> {
            val leftEntry = left as groups.TimedEntry
            val rightEntry = right as groups.TimedEntry
            // Orders entries by timestamp in ascending order.
            leftEntry.timestamp.compareTo(rightEntry.timestamp)
        }
        19 -> {
            // Subtracting the left h from the right h puts larger h values first.
            val leftItem = left as com.google.android.exoplayer2.M_2
            (right as com.google.android.exoplayer2.M_2).h - leftItem.h
        }
        20 -> { // -1 sorts before every other value
            left as Int
            right as Int
            // Example: sorting [3, -1, 1] yields [-1, 1, 3].
            if (left == -1) {
                if (right == -1) 0 else -1
            } else if (right != -1) {
                left - right
            } else {
                1
            }
        }
        21 -> {
            left as Int
            right as Int
            val ordering = selection.SelectionOrderings.ordering
            0
        }
        22 -> {
            left as List<Any?>
            right as List<Any?>
            // Collections.max throws NoSuchElementException on an empty list, so both lists must
            // be non-empty. Each list's maximum is taken once under kind 25 for the first
            // comparison, and again under kind 26 for the later step. List size is compared
            // between those two steps.
            e0_2.h(
                selection.Candidate.compareByQuality(
                    Collections.max(left, MultiTypeComparator(25)) as selection.Candidate,
                    Collections.max(right, MultiTypeComparator(25)) as selection.Candidate
                )
            )
                .a(left.size, right.size)
                .d(
                    MultiTypeComparator(26),
                    Collections.max(left, MultiTypeComparator(26)) as selection.Candidate,
                    Collections.max(right, MultiTypeComparator(26)) as selection.Candidate
                )
                .g()
        }
        23 -> {
            @Suppress("UNCHECKED_CAST")
            val leftList = left as List<selection.ScoredCandidate>
            @Suppress("UNCHECKED_CAST")
            val rightList = right as List<selection.ScoredCandidate>
            // Compares the largest ScoredCandidate of each list under its natural ordering, which
            // needs both lists to be non-empty.
            Collections.max(leftList).compareWith(Collections.max(rightList))
        }
        24 -> {
            left as List<Any?>
            right as List<Any?>
            // Only the first elements are compared, and an empty list throws
            // IndexOutOfBoundsException.
            val li = left[0] as selection.ListedCandidate
            val ri = right[0] as selection.ListedCandidate
            li.compareWith(ri)
        }
        25 -> {
            left as selection.Candidate
            right as selection.Candidate
            // Kind 22 uses this branch to pick the maximum candidate of each list.
            selection.Candidate.compareByQuality(left, right)
        }
        26 -> {
            left as selection.Candidate
            right as selection.Candidate
            // The ordering is chosen from the left candidate's flags only.
            val ordering = if (left.isPreferred && left.isSupported) {
                selection.SelectionOrderings.ordering
            } else {
                selection.SelectionOrderings.ordering.reverse()
            }
            // Rate is compared first with an ordering chosen by left.settings.reverseRate. Size
            // and then rate are compared next with the ordering chosen above.
            g0_2.a
                .d(
                    if (left.settings.reverseRate) selection.SelectionOrderings.ordering.reverse()
                    else selection.SelectionOrderings.alternateOrdering,
                    left.rate,
                    right.rate
                )
                .d(ordering, left.size, right.size)
                .d(ordering, left.rate, right.rate)
                .g()
        }
        27 -> {
            left as catalog.CatalogEntry
            right as catalog.CatalogEntry
            // Higher counts come first, while title and subtitle break ties in ascending order.
            // Example: counts 5 and 2 put the count-5 entry first.
            var diff = right.count.compareTo(left.count)
            if (diff == 0) {
                diff = left.title.compareTo(right.title)
                if (diff == 0) {
                    diff = left.subtitle.compareTo(right.subtitle)
                }
            }
            diff
        }
        28 -> {
            left as catalog.CatalogEntry
            right as catalog.CatalogEntry
            // All three keys are descending here, including title and subtitle, unlike kind 27.
            var diff = right.weight.compareTo(left.weight)
            if (diff == 0) {
                diff = right.title.compareTo(left.title)
                if (diff == 0) {
                    diff = right.subtitle.compareTo(left.subtitle)
                }
            }
            diff
        }
        else -> {
            left as graph.Node
            right as graph.Node
            // Every kind outside 0 through 28, including negative kinds, orders nodes by ascending
            // order.
            left.order - right.order
        }
    }
}
