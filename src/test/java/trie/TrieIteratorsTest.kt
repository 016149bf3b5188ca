/*
 * Tests the trie map's key iterators on a map with 300 Int keys, a null key and three keys that
 * share one hash. The read-only TrieNodeBaseIterator must visit each key exactly once and refuse
 * remove. The map's mutable key iterator must allow removal while walking, and must throw
 * ConcurrentModificationException after a change it did not make. Each value is "v" followed by
 * its key, e.g. "v7".
 */
package trie

import androidx.compose.runtime.internal.e_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TrieIteratorsTest {

    /** Keys that all share one hash, so they end in a collision node. */
    data class SameHash(val name: String) {
        /**
         * A constant hash puts these keys in a collision node, while data-class equality on name
         * still tells them apart.
         */
        override fun hashCode() = 42
    }

    /**
     * Hides Kotlin's mapOf in this class and builds an e_2 by putting each key in list order.
     */
    private fun mapOf(keys: List<Any?>) = e_2().apply { keys.forEach { put(it, "v$it") } }

    /**
     * 304 keys in all: the Ints 0 to 299, null, and the three colliding keys.
     */
    private val keys: List<Any?> = (0 until 300).toList() + listOf(null, SameHash("a"), SameHash("b"), SameHash("c"))

    @Test
    fun readOnlyIteratorWalksEveryKeyOnce() {
        val map = mapOf(keys)
        val iterator = object : TrieNodeBaseIterator(map.b, Array(8) { TrieNodeCursor() }) {}
        val seen = mutableListOf<Any?>()
        while (iterator.hasNext()) seen += iterator.next()
        // Equal sets plus equal sizes mean each key was seen exactly once.
        assertEquals(keys.toSet(), seen.toSet())
        assertEquals(keys.size, seen.size)
        assertTrue(runCatching { iterator.remove() }.exceptionOrNull() is UnsupportedOperationException)
        assertFalse(object : TrieNodeBaseIterator(TrieNode.EMPTY, Array(8) { TrieNodeCursor() }) {}.hasNext())
    }

    @Test
    fun mutableIteratorRemovesWhileWalking() {
        val map = mapOf(keys)
        val iterator = map.keys.iterator()
        val seen = mutableListOf<Any?>()
        while (iterator.hasNext()) {
            val key = iterator.next()
            seen += key
            // Removes even Ints, null and the three colliding keys, so only odd Ints remain, e.g.
            // 7 with its value "v7".
            if (key !is Int || key % 2 == 0) iterator.remove()
        }
        assertEquals(keys.toSet(), seen.toSet())
        assertEquals(keys.filter { it is Int && it % 2 == 1 }.toSet(), map.keys.toSet())
        assertEquals("v7", map[7])
        // A fresh iterator has no current key, so calling remove before next throws
        // IllegalStateException.
        assertTrue(runCatching { map.keys.iterator().remove() }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun mutableIteratorRefusesAChangeItDidNotMake() {
        val map = mapOf(keys)
        val iterator = map.keys.iterator()
        iterator.next()
        // The put goes through the map, not the iterator, so the iterator's next call detects it.
        map[1000] = "new"
        assertTrue(runCatching { iterator.next() }.exceptionOrNull() is ConcurrentModificationException)
    }
}
