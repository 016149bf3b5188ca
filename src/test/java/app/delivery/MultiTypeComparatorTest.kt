/*
 * Checks MultiTypeComparator, whose integer kind picks which type it compares and by which rule,
 * by sorting small inputs and comparing the resulting order. The kinds cover entries by key or
 * position, plain values ascending, descending or as given, byte arrays, library and app objects
 * by their fields, catalog entries, and track candidates and lists of them. All kinds but 26 go
 * through the sort helper, so their ordering is seen through a stable sortedWith, not through raw
 * compare results.
 */
package app.delivery

import catalog.CatalogEntry
import com.google.android.exoplayer2.M_2
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData
import com.google.firebase.firestore.model.*
import org.junit.Assert.*
import org.junit.Test
import selection.Candidate
import selection.ListedCandidate
import selection.ScoredCandidate

class MultiTypeComparatorTest {

    /**
     * sortedWith is stable, so items the comparator treats as equal keep their input order.
     */
    private fun <T> sort(kind: Int, vararg items: T): List<T> = items.sortedWith(MultiTypeComparator(kind))

    private fun key(path: String) = h_2(m_2(path.split("/")))

    @Test
    fun entriesByKeyOrPositionAndPlainValues() {
        val a1 = OrderedEntry(key("c/a"), 1)
        val a2 = OrderedEntry(key("c/a"), 2)
        val b0 = OrderedEntry(key("c/b"), 0)
        // Kind 0 orders by key, then by number. Kind 1 puts the number first, so b0 with 0 comes
        // before both c/a entries.
        assertEquals(listOf(a1, a2, b0), sort(0, b0, a2, a1))
        assertEquals(listOf(b0, a1, a2), sort(1, a2, a1, b0))
        // Kind 2 sorts Longs descending: 3, 1, 5 becomes 5, 3, 1.
        assertEquals(listOf(5L, 3L, 1L), sort(2, 3L, 1L, 5L))
        assertEquals(listOf("a", "b", "c"), sort(5, "c", "a", "b"))
        assertEquals(listOf(1 to 2, 2 to 5), sort(6, 2 to 5, 1 to 2))
        // Kind 20 sorts ascending, while kind 21 is expected to give back 3, -1, 1 exactly as
        // passed.
        assertEquals(listOf(-1, 1, 3), sort(20, 3, -1, 1))
        assertEquals(listOf(3, -1, 1), sort(21, 3, -1, 1))
        // Kind 15 puts the shorter array first and only then compares bytes, so [9] comes before
        // [1, 2], which comes before [1, 5].
        val bytes = sort(15, byteArrayOf(1, 5), byteArrayOf(9), byteArrayOf(1, 2))
        assertEquals(listOf(listOf<Byte>(9), listOf<Byte>(1, 2), listOf<Byte>(1, 5)), bytes.map { it.toList() })
    }

    @Test
    fun libraryItemsByTheirFields() {
        val fieldIndex = { seq: Long, group: String -> a_2(1, group, emptyList(), c_2(seq, b_2.d)) }
        // Kind 3 compares the sequence number first, then the group, so (1, b) leads and the two
        // with 2 follow as a before c.
        assertEquals(listOf("b", "a", "c"), sort(3, fieldIndex(2, "c"), fieldIndex(1, "b"), fieldIndex(2, "a")).map { it.b })
        assertEquals(listOf(1, 4), sort(4, items.Item(4), items.Item(1)).map { it.order })
        // Kind 15 is not reused here. Kind 7 orders segments by start time, then by end time,
        // giving (0, 20), (0, 30), (10, 20).
        val segments = sort(7, SlowMotionData.Segment(10, 20, 2), SlowMotionData.Segment(0, 30, 4), SlowMotionData.Segment(0, 20, 4))
        assertEquals(listOf(20L, 30L, 20L), segments.map { it.endTimeMs })
        // Kind 8 orders by priority, then by label: 1 x, then 2 a, then 2 b.
        assertEquals(listOf("x", "a", "b"), sort(8, tasks.PrioritizedItem(2, "b"), tasks.PrioritizedItem(2, "a"), tasks.PrioritizedItem(1, "x")).map { it.label })
        assertEquals(listOf(1, 7), sort(9, androidx.compose.runtime.M_2(7), androidx.compose.runtime.M_2(1)).map { it.b })
        val nodes = sort(10, androidx.compose.ui.node.B_2(2, 0), androidx.compose.ui.node.B_2(1, 5), androidx.compose.ui.node.B_2(1, 3))
        // Kind 10 is expected to yield u() values 3, 5, 0, so both nodes built with 1 come first.
        assertEquals(listOf(3, 5, 0), nodes.map { it.u() })
        assertEquals(listOf(key("a/b"), key("a/c")), sort(11, key("a/c"), key("a/b")))
        val doc = { s: Long, k: String -> k_2(key(k), SnapshotVersion(Timestamp(s, 0))) }
        // Kind 12 orders documents by version before key, so c/z at 1 second precedes c/a at 2
        // seconds.
        assertEquals(listOf("c/z", "c/a"), sort(12, doc(2, "c/a"), doc(1, "c/z")).map { it.a.toString() })
        assertEquals(listOf("a", "b"), sort(13, com.google.firebase.firestore.core.i_2(m_2(listOf("b"))), com.google.firebase.firestore.core.i_2(m_2(listOf("a")))).map { it.c.toString() })
        assertEquals(listOf(0, 2), sort(14, layout.SlotEntry(layout.SlotEntry.Slot(2)), layout.SlotEntry(layout.SlotEntry.Slot(0))).map { it.slot.index })
        // Kind 16 puts the higher score first, and kind 19 likewise puts the larger h first.
        assertEquals(listOf(0.9, 0.1), sort(16, scoring.ScoredItem(0.1), scoring.ScoredItem(0.9)).map { it.score })
        assertEquals(listOf(1L, 3L), sort(17, groups.GroupEntry(groups.GroupEntry.Group(3)), groups.GroupEntry(groups.GroupEntry.Group(1))).map { it.group.id })
        assertEquals(listOf(5L, 8L), sort(18, groups.TimedEntry(8), groups.TimedEntry(5)).map { it.timestamp })
        assertEquals(listOf(900, 100), sort(19, M_2(100), M_2(900)).map { it.h })
        // Kind 99 has no case of its own above, yet graph nodes still sort by order ascending.
        assertEquals(listOf(1, 2), sort(99, graph.Node(2), graph.Node(1)).map { it.order })
    }

    @Test
    fun catalogEntriesCountUpOrAllDown() {
        val a = CatalogEntry(1, 1f, "a", "x")
        val b = CatalogEntry(2, 1f, "b", "x")
        val c = CatalogEntry(2, 1f, "a", "y")
        // Both kinds put b and c, whose first value is 2, ahead of a. They differ only in how they
        // break the tie between b and c.
        assertEquals(listOf(c, b, a), sort(27, a, b, c))
        assertEquals(listOf(b, c, a), sort(28, a, c, b))
    }

    @Test
    fun trackCandidatesAndTheirLists() {
        val settings = Candidate.Settings(false)
        val plain = Candidate(isSupported = true, isPreferred = false, rate = 500, size = 100, settings = settings)
        val best = Candidate(isSupported = true, isPreferred = true, rate = 300, size = 200, settings = settings)
        val unsupported = Candidate(isSupported = false, isPreferred = true, rate = 900, size = 900, settings = settings)
        // Kind 25 puts the unsupported candidate first, then plain, then the preferred best.
        assertEquals(listOf(unsupported, plain, best), sort(25, best, unsupported, plain))
        // Within the left candidate's limits the larger size ranks higher; outside them the order turns.
        assertEquals(1, MultiTypeComparator(26).compare(best, plain))
        assertEquals(-1, MultiTypeComparator(26).compare(unsupported, best))
        val weak = listOf(plain)
        val strong = listOf(unsupported, best)
        // Kind 22 ranks the list holding only plain below the list that holds best.
        assertEquals(listOf(weak, strong), sort(22, strong, weak))
        // Kind 23 compares lists by their highest score, so the list peaking at 4 comes before the
        // single 6.
        assertEquals(listOf(4, 6), sort(23, listOf(ScoredCandidate(6)), listOf(ScoredCandidate(1), ScoredCandidate(4))).map { l -> l.maxOf { it.score } })
        // Kind 24 compares lists by the score of their first element: 1 comes before 2.
        assertEquals(listOf(1, 2), sort(24, listOf(ListedCandidate(2)), listOf(ListedCandidate(1), ListedCandidate(9))).map { it[0].score })
    }
}
