// Stand-in for the persistent hash map builder bundled in Compose (shortened name e_2): a mutable map over a
// TrieNode root whose key iterator is the tree's TrieMutableIterator.
package androidx.compose.runtime.internal

import trie.TrieMutableIterator
import trie.TrieNode
import trie.TrieNodeCursor

class e_2 : AbstractMutableMap<Any?, Any?>() {
    /** The root node. */
    @JvmField
    var b: TrieNode = TrieNode.EMPTY

    /** Counts structural changes, so iterators can tell a change they did not make. */
    @JvmField
    var d = 0

    override var size = 0
        private set

    override fun get(key: Any?): Any? = b.get(key.hashCode(), key, 0)

    override fun containsKey(key: Any?): Boolean = containsKeyIn(key)

    override fun put(key: Any?, value: Any?): Any? {
        val old = get(key)
        val had = old != null || containsKeyIn(key)
        b = b.put(key.hashCode(), key, value, 0)
        if (!had) {
            size++
            d++
        }
        return old
    }

    override fun remove(key: Any?): Any? {
        if (!containsKeyIn(key)) return null
        val old = get(key)
        b = b.remove(key.hashCode(), key, 0)
        size--
        d++
        return old
    }

    /**
     * Finds a key by walking every key through the iterator, so the search takes time linear in
     * the size, unlike Compose's builder, which descends the trie by the key's hash.
     */
    private fun containsKeyIn(key: Any?): Boolean {
        val it = iterator()
        while (it.hasNext()) if (it.next() == key) return true
        return false
    }

    private fun iterator() = TrieMutableIterator(this, Array(8) { TrieNodeCursor() })

    override val keys: MutableSet<Any?>
        get() = object : AbstractMutableSet<Any?>() {
            override val size get() = this@e_2.size
            override fun add(element: Any?) = throw UnsupportedOperationException()
            override fun iterator(): MutableIterator<Any?> = this@e_2.iterator()
        }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = object : AbstractMutableSet<MutableMap.MutableEntry<Any?, Any?>>() {
            override val size get() = this@e_2.size
            override fun add(element: MutableMap.MutableEntry<Any?, Any?>) = throw UnsupportedOperationException()
            override fun iterator() = object : MutableIterator<MutableMap.MutableEntry<Any?, Any?>> {
                val keys = this@e_2.iterator()
                override fun hasNext() = keys.hasNext()
                override fun next(): MutableMap.MutableEntry<Any?, Any?> {
                    val key = keys.next()
                    // setValue on this entry changes only the entry and not the map, unlike
                    // Compose's builder, whose entries write back.
                    return java.util.AbstractMap.SimpleEntry(key, get(key))
                }
                override fun remove() = keys.remove()
            }
        }
}
