// Stand-in for Firestore's model classes (not served): paths, document keys, documents, index offsets, field indexes.
package com.google.firebase.firestore.model

/** A resource path. */
data class m_2(@JvmField val segments: List<String>) : Comparable<m_2> {
    fun a(segment: String): m_2 = m_2(segments + segment)

    fun c(other: m_2): Int = compareTo(other)

    override fun compareTo(other: m_2): Int {
        for (i in 0 until minOf(segments.size, other.segments.size)) {
            val cmp = segments[i].compareTo(other.segments[i])
            if (cmp != 0) return cmp
        }
        return segments.size.compareTo(other.segments.size)
    }

    override fun toString(): String = segments.joinToString("/")
}

/** A document key. */
data class h_2(@JvmField val a: m_2) : Comparable<h_2> {
    fun a(other: h_2): Int = compareTo(other)

    fun compareWith(other: h_2): Int = compareTo(other)

    override fun compareTo(other: h_2): Int = a.compareTo(other.a)

    override fun toString(): String = a.toString()

    companion object {
        /** The empty set of document keys. */
        @JvmField
        val c = collection.PersistentSortedSet(emptyList<h_2>(), naturalOrder<h_2>())

        /** The empty key, first in key order. */
        @JvmStatic
        fun b(): h_2 = h_2(m_2(emptyList()))
    }
}

data class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {
    override fun compareTo(other: Timestamp): Int =
        compareValuesBy(this, other, { it.seconds }, { it.nanoseconds })
}

data class SnapshotVersion(@JvmField val a: Timestamp) : Comparable<SnapshotVersion> {
    override fun compareTo(other: SnapshotVersion): Int = a.compareTo(other.a)

    companion object {
        @JvmField
        val NONE = SnapshotVersion(Timestamp(0, 0))
    }
}

/** A document with its key and read time. */
class k_2(@JvmField val a: h_2, @JvmField val readTime: SnapshotVersion) {
    override fun toString(): String = "$a@${readTime.a}"

    companion object {
        /** A document that is not known to exist. */
        @JvmStatic
        fun j(key: h_2): k_2 = k_2(key, SnapshotVersion.NONE)
    }
}

/** An index offset: read time, then document key, then largest batch id. */
data class b_2(@JvmField val a: SnapshotVersion, @JvmField val b: h_2, @JvmField val c: Int) : Comparable<b_2> {
    fun a(other: b_2): Int = compareTo(other)

    override fun compareTo(other: b_2): Int =
        compareValuesBy(this, other, { it.a }, { it.b }, { it.c })

    companion object {
        @JvmField
        val d = b_2(SnapshotVersion.NONE, h_2(m_2(emptyList())), -1)

        @JvmStatic
        fun b(document: k_2): b_2 = b_2(document.readTime, document.a, -1)

        @JvmField
        val e: Comparator<k_2> = Comparator { left, right -> b(left).compareTo(b(right)) }
    }
}

/** An index state: sequence number and offset. */
data class c_2(@JvmField val a: Long, @JvmField val b: b_2)

/** A field index: id, collection group, segments and state. */
data class a_2(@JvmField val a: Int, @JvmField val b: String, @JvmField val c: List<Any?>, @JvmField val d: c_2) {
    companion object {
        @JvmField
        val e: Comparator<a_2> = compareBy({ it.b }, { it.c.toString() })
    }
}

/** A sorted map of documents by key; insert returns a new map. */
class g_2(private val map: java.util.TreeMap<h_2, Any?>) : Iterable<Map.Entry<h_2, Any?>> {
    fun insert(key: h_2, value: Any?): g_2 = g_2(java.util.TreeMap(map).apply { put(key, value) })

    fun size(): Int = map.size

    override fun iterator(): Iterator<Map.Entry<h_2, Any?>> = map.entries.iterator()

    companion object {
        @JvmField
        val a = g_2(java.util.TreeMap())
    }
}
