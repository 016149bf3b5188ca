// Stand-in for the persistent hash map's trie node (kotlinx.collections.immutable, as bundled in Compose): entries
// (key, value) first, child nodes after them; nodes below level 6 hold colliding entries only. Changes copy.
package trie

import bits.BitHelper

class TrieNode(
    /** One bit per hash segment that holds an entry. */
    @JvmField val bitmap: Int,
    /** One bit per hash segment that holds a child node. */
    @JvmField val nodeMap: Int,
    @JvmField val buffer: Array<Any?>,
) {
    fun hasEntry(positionMask: Int): Boolean = bitmap and positionMask != 0

    fun hasNode(positionMask: Int): Boolean = nodeMap and positionMask != 0

    /** The buffer index of the key of the entry at [positionMask]. */
    fun entryIndex(positionMask: Int): Int = 2 * (bitmap and (positionMask - 1)).countOneBits()

    /** The buffer index of the child node at [positionMask]. */
    fun nodeIndex(positionMask: Int): Int = buffer.size - 1 - (nodeMap and (positionMask - 1)).countOneBits()

    fun nodeAt(nodeIndex: Int): TrieNode = buffer[nodeIndex] as TrieNode

    fun get(hash: Int, key: Any?, shift: Int): Any? {
        if (shift > MAX_SHIFT) {
            for (i in buffer.indices step 2) if (buffer[i] == key) return buffer[i + 1]
            return null
        }
        val mask = 1 shl BitHelper.index(hash, shift)
        if (hasEntry(mask)) {
            val i = entryIndex(mask)
            return if (buffer[i] == key) buffer[i + 1] else null
        }
        return if (hasNode(mask)) nodeAt(nodeIndex(mask)).get(hash, key, shift + 5) else null
    }

    /** This node with [key] set to [value]. */
    fun put(hash: Int, key: Any?, value: Any?, shift: Int): TrieNode {
        if (shift > MAX_SHIFT) {
            for (i in buffer.indices step 2) {
                // This copies even for the same value object, where the library keeps the
                // collision node as it is.
                if (buffer[i] == key) return TrieNode(0, 0, buffer.copyOf().also { it[i + 1] = value })
            }
            return TrieNode(0, 0, buffer.copyOf(buffer.size + 2).also { it[buffer.size] = key; it[buffer.size + 1] = value })
        }
        val mask = 1 shl BitHelper.index(hash, shift)
        if (hasEntry(mask)) {
            val i = entryIndex(mask)
            // An equal key gets a new node even when its value is the same object; the library's
            // put leaves the node unchanged then.
            if (buffer[i] == key) return TrieNode(bitmap, nodeMap, buffer.copyOf().also { it[i + 1] = value })
            // Two keys share this segment: both move into a new child one level down.
            val other = buffer[i]
            val child = EMPTY.put(other?.hashCode() ?: 0, other, buffer[i + 1], shift + 5)
                .put(hash, key, value, shift + 5)
            val withoutEntry = removeEntry(mask, i)
            return withoutEntry.insertNode(mask, child)
        }
        if (hasNode(mask)) {
            val i = nodeIndex(mask)
            return TrieNode(bitmap, nodeMap, buffer.copyOf().also { it[i] = nodeAt(i).put(hash, key, value, shift + 5) })
        }
        val i = entryIndex(mask)
        val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
        buffer.copyInto(newBuffer, 0, 0, i)
        newBuffer[i] = key
        newBuffer[i + 1] = value
        buffer.copyInto(newBuffer, i + 2, i)
        return TrieNode(bitmap or mask, nodeMap, newBuffer)
    }

    /** This node without [key]. */
    fun remove(hash: Int, key: Any?, shift: Int): TrieNode {
        if (shift > MAX_SHIFT) {
            for (i in buffer.indices step 2) {
                if (buffer[i] == key) {
                    val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
                    buffer.copyInto(newBuffer, 0, 0, i)
                    buffer.copyInto(newBuffer, i, i + 2)
                    return TrieNode(0, 0, newBuffer)
                }
            }
            return this
        }
        val mask = 1 shl BitHelper.index(hash, shift)
        if (hasEntry(mask)) {
            val i = entryIndex(mask)
            return if (buffer[i] == key) removeEntry(mask, i) else this
        }
        if (!hasNode(mask)) return this
        val i = nodeIndex(mask)
        val child = nodeAt(i).remove(hash, key, shift + 5)
        // A child left with one entry and no children gives its entry back to this node.
        if (child.buffer.size == 2 && child.nodeMap == 0) {
            return removeNode(mask, i).insertEntry(mask, child.buffer[0], child.buffer[1])
        }
        if (child.buffer.isEmpty()) return removeNode(mask, i)
        return TrieNode(bitmap, nodeMap, buffer.copyOf().also { it[i] = child })
    }

    private fun removeEntry(mask: Int, i: Int): TrieNode {
        val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
        buffer.copyInto(newBuffer, 0, 0, i)
        buffer.copyInto(newBuffer, i, i + 2)
        return TrieNode(bitmap xor mask, nodeMap, newBuffer)
    }

    private fun insertEntry(mask: Int, key: Any?, value: Any?): TrieNode {
        val i = entryIndex(mask)
        val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
        buffer.copyInto(newBuffer, 0, 0, i)
        newBuffer[i] = key
        newBuffer[i + 1] = value
        buffer.copyInto(newBuffer, i + 2, i)
        return TrieNode(bitmap or mask, nodeMap, newBuffer)
    }

    private fun insertNode(mask: Int, node: TrieNode): TrieNode {
        // Nodes are stored from the end of the buffer, so the new one goes after index i.
        val i = nodeIndex(mask) + 1
        val newBuffer = arrayOfNulls<Any?>(buffer.size + 1)
        buffer.copyInto(newBuffer, 0, 0, i)
        newBuffer[i] = node
        buffer.copyInto(newBuffer, i + 1, i)
        return TrieNode(bitmap, nodeMap or mask, newBuffer)
    }

    private fun removeNode(mask: Int, i: Int): TrieNode {
        val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
        buffer.copyInto(newBuffer, 0, 0, i)
        buffer.copyInto(newBuffer, i, i + 1)
        return TrieNode(bitmap, nodeMap xor mask, newBuffer)
    }

    companion object {
        private const val MAX_SHIFT = 30

        @JvmField
        val EMPTY = TrieNode(0, 0, emptyArray())
    }
}
