// Stand-in for a merged library class under a machine-shortened name: keyed entries, and Firestore's
// remote document cache (b: documents, d: index manager), overlay cache (b: database, c: user id) and
// local documents view (b: remote cache, d: overlay cache).
package com.google.common.reflect

import android.database.Cursor
import app.delivery.LocalDatabase
import app.delivery.OverlayedValue
import com.google.firebase.firestore.model.b_2
import com.google.firebase.firestore.model.h_2
import com.google.firebase.firestore.model.k_2
import com.google.firebase.firestore.model.m_2
import mutation.DocumentOverlay
import mutation.Mutation
import mutation.PatchedMutation
import support.TaskQueue

class x_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) {
    constructor() : this(null, null, null)

    class Descriptor(@JvmField val key: Int)

    class Entry(@JvmField val descriptor: Descriptor, @JvmField val bytes: ByteArray?)

    fun y(code: Int, bytes: ByteArray?): Entry = Entry(Descriptor(code), bytes)

    @Suppress("UNCHECKED_CAST")
    private val documents get() = b as Map<h_2, k_2>

    /** Remote documents of the collections that come after the offset, in offset order, at most limit. */
    fun F(collections: List<m_2>, offset: b_2, limit: Int, filter: Any?, context: Any?): MutableMap<Any?, Any?> {
        val result = LinkedHashMap<Any?, Any?>()
        documents.values
            .filter { doc -> collections.any { it.segments == doc.a.a.segments.dropLast(1) } && b_2.b(doc).a(offset) > 0 }
            .sortedWith(b_2.e)
            .take(limit)
            .forEach { result[it.a] = it }
        return result
    }

    /** The remote document, or one not known to exist. */
    fun C(key: h_2): k_2 = documents[key] ?: k_2.j(key)

    /** Decodes an overlay row ("set path" or "patch path", largest batch id) into the overlays, by key. */
    fun e0(queue: TaskQueue, overlays: MutableMap<Any?, Any?>, row: Cursor) {
        val encoded = row.getString(0)
        val largestBatchId = row.getInt(1)
        queue.execute {
            val (kind, path) = encoded.split(" ", limit = 2)
            val key = h_2(encoding.PathEncoder.decode(path))
            val mutation = if (kind == "patch") PatchedMutation(key) else Mutation(key)
            synchronized(overlays) { overlays[key] = DocumentOverlay(largestBatchId, mutation) }
        }
    }

    /** Adds the stored overlays of the keys that have none yet. */
    fun d0(overlays: MutableMap<Any?, Any?>, keys: Set<Any?>) {
        val cache = d as x_2
        val queue = TaskQueue()
        for (key in keys.filter { it !in overlays }) {
            val segments = (key as h_2).a.segments
            (cache.b as LocalDatabase)
                .query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id = ?")
                .u(cache.c, segments.dropLast(1).joinToString("/"), segments.last())
                .B { row -> cache.e0(queue, overlays, row) }
        }
        queue.drain()
    }

    /** The documents as they stand with their overlays. */
    fun x(documents: Map<Any?, Any?>, overlays: Map<Any?, Any?>, existenceChanged: Set<Any?>): Map<Any?, Any?> =
        documents.mapValues { OverlayedValue(it.value as k_2) }
}
