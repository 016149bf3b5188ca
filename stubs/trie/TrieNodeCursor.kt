// Stand-in for the persistent hash map's per-level cursor (kotlinx.collections.immutable, as bundled in Compose):
// walks the keys of one node's buffer.
package trie

class TrieNodeCursor {
    @JvmField
    var buffer: Array<Any?> = TrieNode.EMPTY.buffer

    /** The buffer index of the next key. */
    @JvmField
    var position = 0

    /** The end of the entries in [buffer]; child nodes follow it. */
    @JvmField
    var limit = 0

    fun reset(buffer: Array<Any?>, limit: Int, position: Int) {
        this.buffer = buffer
        this.limit = limit
        this.position = position
    }

    /** The key under the cursor; moves on to the next entry. */
    fun next(): Any? {
        val key = buffer[position]
        position += 2
        return key
    }
}
