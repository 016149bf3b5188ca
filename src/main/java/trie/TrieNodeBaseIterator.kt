/*
 * Walks a trie depth-first with one TrieNodeCursor per level in nodes; index is the level whose
 * cursor points at the next element. In each cursor, positions below limit hold elements and
 * positions from limit to the end of the buffer hold child nodes. advance leaves the cursor alone
 * while it has elements left. Otherwise it descends into the next child through descendFrom or
 * pops up a level, and clears hasMore once the root is used up. next reads through the current
 * cursor and then advances.
 */
package trie

internal abstract class TrieNodeBaseIterator(
    node: TrieNode,
    val nodes: Array<TrieNodeCursor>
) : MutableIterator<Any?> {
    var index = 0
    var hasMore = true

    init {
        nodes[0].reset(node.buffer, node.bitmap.countOneBits() * 2, 0)
        advance()
    }

    fun advance() {
        var nextChild = index
        // Elements remain in the current cursor, so nothing moves.
        if (nodes[nextChild].let { it.position < it.limit }) return
        while (nextChild > -1) {
            var moveToChild = descendFrom(nextChild)
            // The child just entered produced no element, so this cursor steps past it and tries
            // the next child.
            if (moveToChild == -1 && nodes[nextChild].let { it.position < it.buffer.size }) {
                nodes[nextChild].let { it.position += 1 }
                moveToChild = descendFrom(nextChild)
            }
            if (moveToChild != -1) {
                index = moveToChild
                return
            }
            if (nextChild > 0) {
                // This level is used up: the parent moves past the slot that led here, and this
                // cursor is reset to the empty node.
                nodes[nextChild - 1].let { it.position += 1 }
            }
            nodes[nextChild].reset(TrieNode.EMPTY.buffer, 0, 0)
            nextChild -= 1
        }
        hasMore = false
    }

    fun descendFrom(nextChild: Int): Int {
        val childCursor = nodes[nextChild]
        val position = childCursor.position
        // Elements remain at this level, so the descent stops here.
        if (position < childCursor.limit) return nextChild
        val childBuffer = childCursor.buffer
        // No child slots are left at this level.
        if (position >= childBuffer.size) return -1
        val childNext = childBuffer[position] as TrieNode
        // below level 6 the nodes are collision nodes whose whole buffer holds entries
        if (nextChild == 6) {
            nodes[nextChild + 1].reset(childNext.buffer, childNext.buffer.size, 0)
        } else {
            nodes[nextChild + 1].reset(childNext.buffer, childNext.bitmap.countOneBits() * 2, 0)
        }
        return descendFrom(nextChild + 1)
    }

    override fun hasNext() = hasMore

    override fun next(): Any? {
        if (!hasMore) throw NoSuchElementException()

        val child = nodes[index]
        val result = child.next()
        advance()
        return result
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
