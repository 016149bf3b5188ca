/*
 * Adds removal to the base trie iterator. next records the element it returns and allows one
 * remove. remove deletes that element from map as a key and, if iteration is not finished,
 * rebuilds the cursor path from the root to the element that was next. next throws
 * ConcurrentModificationException when map.d differs from the value captured at construction or
 * after the last remove.
 */
package trie

import androidx.compose.runtime.internal.e_2
import bits.BitHelper
import java.util.ConcurrentModificationException

internal open class TrieMutableIterator(
    val map: e_2,
    nodes: Array<TrieNodeCursor>
) : TrieNodeBaseIterator(map.b, nodes) {

    var lastValue: Any? = null
    var canRemove = false
    var expectedModCount = map.d

    /**
     * Removing a key can rebuild nodes, so the cursor path to the key is rebuilt from the root.
     */
    fun repositionAfterRemove(hash: Int, node: TrieNode, key: Any?, level: Int) {
        // Each level uses 5 hash bits, so level 6 uses shift 30 and level 7 gives shift 35, past
        // every bit.
        val shift = level * 5
        // Past 30 bits the hash is used up: scan this node's buffer two slots at a time for the key,
        // which must be present.
        if (shift > 30) {
            nodes[level].reset(node.buffer, node.buffer.size, 0)
            while (nodes[level].buffer[nodes[level].position] != key) {
                nodes[level].let { it.position += 2 }
            }
            index = level
            return
        }
        val bitpos = 1 shl BitHelper.index(hash, shift)
        if (node.hasEntry(bitpos)) {
            val entryIndex = node.entryIndex(bitpos)
            // The limit is twice the bitmap's bit count, so the cursor covers the entry slots and
            // stops at the entry's index.
            nodes[level].reset(node.buffer, node.bitmap.countOneBits() * 2, entryIndex)
            index = level
            return
        }
        val nodeIndex = node.nodeIndex(bitpos)
        val childNode = node.nodeAt(nodeIndex)
        // The cursor at this level points at the child's slot, so the base advance later descends
        // through it.
        nodes[level].reset(node.buffer, node.bitmap.countOneBits() * 2, nodeIndex)
        repositionAfterRemove(hash, childNode, key, level + 1)
    }

    override fun next(): Any? {
        if (map.d != expectedModCount) {
            throw ConcurrentModificationException()
        }

        if (!hasMore) {
            throw NoSuchElementException()
        }

        lastValue = nodes[index].let { it.buffer[it.position] }
        canRemove = true
        return super.next()
    }

    override fun remove() {
        if (!canRemove) {
            throw IllegalStateException()
        }

        if (!hasMore) {
            (map as MutableMap<Any?, *>).remove(lastValue)
        } else {
            // The next element is read before the map changes so it can be located again
            // afterwards; a null element hashes as 0.
            val currentElement = nodes[index].let { it.buffer[it.position] }
            (map as MutableMap<Any?, *>).remove(lastValue)
            repositionAfterRemove(currentElement?.hashCode() ?: 0, map.b, currentElement, 0)
        }

        // Clearing canRemove makes a second remove without a following next throw, and the new
        // map.d becomes the expected value.
        lastValue = null
        canRemove = false
        expectedModCount = map.d
    }
}
