/*
 * Routes many callback interfaces on one object to unrelated behaviours, chosen by the kind number
 * and by the type that target is cast to. These behaviours include media event dispatch, a codec
 * support score, a detection store refresh, a heartbeat component factory, ad caching and an index
 * backfill loop. Each constructor only stores a target and a kind. Only apply, handle and invoke
 * switch on kind; every other method casts target to the one type it needs, so calling it on an
 * adapter built around a target of another type throws ClassCastException. The backfill in get
 * reads documents and overlays for each collection group, updates index entries and records a new
 * offset per index, all within a shared document budget.
 */
package app.delivery

import adload.AdLoadCallback
import analytics.EventTimeInfo
import analytics.MetricsCollector
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.SparseArray
import android.view.Display
import callback.CallbackResult
import codec.CodecInfo
import codec.CodecScoreProvider
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Y_2
import com.google.android.exoplayer2.l0_2
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.internal.ads.bB
import com.google.android.gms.internal.ads.qa
import com.google.common.collect.B3_2
import com.welroto.image.to.pdf.admob.AdCache
import completion.CompletionCallback
import componentruntime.RestrictedContainer
import components.ComponentCreator
import components.ComponentSource
import components.QualifiedType
import connector.DeferredConnector
import connector.ListenerHolder
import encoding.PathEncoder
import functions.BinaryFunction
import heartbeat.HeartbeatConsumer
import heartbeat.HeartbeatController
import inject.DeferredHandler
import inject.DeferredProvider
import mutation.DocumentOverlay
import mutation.PatchedMutation
import pipeline.StageResult
import platforminfo.UserAgentSource
import scanner.DetectionCallback
import scanner.ResultStore
import scanner.ScanController
import seek.TargetTimeConverter
import source.LoadData
import source.LoadInfo
import support.DebugLog
import support.EntryComparator
import support.SortSupport
import support.TaskQueue
import support.ValueSupplier
import text.CueBatch
import uris.UriResolver
import util.ListenerEvent
import util.Logger
import util.MathUtils
import vision.DetectedItem
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Holds one target whose type must match the method being called; kind is read only by apply,
 * handle and invoke.
 */
class SwitchingAdapter(
    @JvmField val target: Any?,
    /** Selects which behaviour the shared callback methods run. */
    @JvmField val kind: Int
) : ValueSupplier, CompletionCallback, ComponentCreator, com.google.common.base.Function<Any?, Any?>, CodecScoreProvider,
    DetectionCallback, AdLoadCallback, ListenerEvent, TargetTimeConverter, DeferredHandler {

    /**
     * Builds the adapter for load-event callbacks: it keeps only loadData as target and fixes kind
     * at 21, so invoke later copies its data type into a MetricsCollector. The event time, load
     * info, error and cancel flag are discarded.
     */
    constructor(
        eventTime: EventTimeInfo?,
        loadInfo: LoadInfo?,
        loadData: LoadData?,
        error: IOException?,
        wasCanceled: Boolean
    ) : this(loadData, 21)

    /**
     * Drops the event time; value becomes the target for the given kind.
     */
    constructor(eventTime: EventTimeInfo?, value: Any?, kind: Int) : this(value, kind)

    /**
     * Scores a candidate decoder against the format held in target: 1 if the decoder supports the
     * format, 0 if it does not, and -1 when the query throws DecoderQueryException.
     */
    override fun getScore(candidate: Any?): Int {
        val format = target as com.google.android.exoplayer2.M_2?
        val codecInfo = candidate as CodecInfo
        var score = -1
        try {
            score = if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (e: DecoderQueryException) {
            // A failed query leaves the score at -1.
        }
        return score
    }

    /**
     * Kind 3 returns input unchanged after a cast. Kind 14 passes input to t on target's b member
     * and returns input. Kind 15 looks input up through members of target. Any other kind resolves
     * input as a Uri with the target UriResolver.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            3 -> input as StageResult?
            14 -> {
                (target as com.google.common.cache.v_2).b.t(input)
                input
            }
            15 -> (((target as com.google.common.collect.i_2).d as B3_2).e as com.google.common.collect.C_2).get(input)
            else -> (target as UriResolver).resolve(input as Uri?)
        }
    }

    /**
     * Scales timeUs by metadata.e per second, then clamps the result into 0..j-1. For example,
     * timeUs 2,500,000 with e 44,100 gives 110,250, which becomes 99,999 if j is 100,000.
     */
    override fun toTargetTime(timeUs: Long): Long {
        val metadata = target as com.google.android.gms.internal.ads.L_2
        return MathUtils.constrainValue(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    /**
     * Replaces the stored results with the current detections, in the SparseArray's index order;
     * an empty array leaves the store empty.
     */
    override fun onDetected(detections: Any?) {
        val array = detections as SparseArray<*>
        val controller = target as ScanController
        val list = ArrayList<DetectedItem?>(array.size())
        for (i in 0 until array.size()) {
            list.add(array.valueAt(i) as DetectedItem?)
        }
        @Suppress("UNCHECKED_CAST")
        val items = (controller.session.state.resultStore as ResultStore).items as CopyOnWriteArrayList<Any?>
        // Clear and addAll are separate calls, so readers of the copy-on-write list can see it
        // empty between them.
        items.clear()
        items.addAll(list)
    }

    /**
     * Builds a HeartbeatController from the container's Context, the result of c() on its g_2
     * component, the set provider of HeartbeatConsumer, a UserAgentSource provider and the
     * Executor qualified by target, which must be a QualifiedType.
     */
    override fun create(container: ComponentSource?): Any? {
        val restricted = container as RestrictedContainer
        return HeartbeatController(
            restricted.get(Context::class.java) as Context?,
            (restricted.get(com.google.firebase.g_2::class.java) as com.google.firebase.g_2).c(),
            restricted.setOfProvider(QualifiedType.of(HeartbeatConsumer::class.java)),
            restricted.getProvider(UserAgentSource::class.java),
            restricted.getQualified(target as QualifiedType?) as Executor?
        )
    }

    override fun handle(provider: DeferredProvider) {
        when (kind) {
            25 -> synchronized(target as DeferredConnector) {
                if (provider.get() != null) {
                    throw ClassCastException()
                }
            }
            else -> {
                val holder = target as ListenerHolder
                synchronized(holder) {
                    if (provider.get() != null) {
                        throw ClassCastException()
                    }
                    synchronized(holder) {
                        val listener = holder.listener
                        if (listener != null) {
                            synchronized(holder) {}
                            listener.b()
                        }
                    }
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Stores the frame period in nanoseconds from the refresh rate in h, and 80% of it in i. At 60
     * Hz this gives 16,666,666 and 13,333,332.
     */
    fun onDefaultDisplayChanged(display: Display?) {
        val helper = target as com.google.android.gms.internal.ads.k_2
        if (display != null) {
            val refreshPeriod = (1.0E9 / display.refreshRate).toLong()
            helper.h = refreshPeriod
            helper.i = refreshPeriod * 80L / 100L
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields get -9223372036854775807, one above Long.MIN_VALUE,
            // in place of a period.
            helper.h = -9223372036854775807L
            helper.i = -9223372036854775807L
        }
    }

    /**
     * Forwards the value, cast to CallbackResult, together with the error unchanged to the target
     * function.
     */
    override fun accept(value: Any?, error: Throwable?) {
        val result = value as CallbackResult?
        (target as BinaryFunction).invoke(result, error)
    }

    /**
     * Caches the new ad only while the activity is alive and not being recreated, first calling h
     * on any ad already cached. Otherwise h is called on the new ad and the cache keeps its
     * previous ad.
     */
    override fun onAdLoaded(ad: qa?) {
        val activity = target as Activity
        if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
            val previous = AdCache.currentAd
            previous?.h()
            AdCache.currentAd = ad
        } else {
            ad!!.h()
        }
    }

    // Backfills index entries group by group until the document budget is spent.
    override fun get(): Any? {
        val runner = target as IndexBackfillRunner
        val indexStoreRef = runner.indexStoreRef
        val indexManager = indexStoreRef.store.indexManager
        // Groups already handled in this call end the loop when they come back to the head of the
        // queue, since peek does not remove the head.
        val processedGroups = HashSet<String>()
        val maxDocuments = runner.maxDocumentsToProcess
        var remaining = maxDocuments
        // The loop ends when the budget reaches zero, when the queue is empty, or when the head
        // group was already processed.
        while (remaining > 0) {
            kotlinx.serialization.json.internal.a_2.p(indexManager.started, "IndexManager not started")
            val nextIndex = indexManager.nextIndexQueue.peek() as com.google.firebase.firestore.model.a_2?
            val collectionGroup: String? = nextIndex?.b
            if (collectionGroup == null || processedGroups.contains(collectionGroup)) {
                break
            }
            DebugLog.debug("IndexBackfiller", "Processing collection: %s", collectionGroup)
            val groupIndexManager = indexStoreRef.store.indexManager
            val documentsView = runner.documentsStoreRef.store.documentsView
            val indexes = groupIndexManager.getIndexesForGroup(collectionGroup)
            kotlinx.serialization.json.internal.a_2.p(
                !indexes.isEmpty(),
                "minOffset was called for collection without indexes"
            )
            // minOffset is derived from the group's indexes, which is why the check above demands
            // at least one.
            val minOffset = IndexStore.minOffsetOf(indexes)
            val remoteDocuments = documentsView.b as com.google.common.reflect.x_2
            val parentsIndexManager = remoteDocuments.d as IndexStore
            kotlinx.serialization.json.internal.a_2.p(parentsIndexManager.started, "IndexManager not started")
            val parents = ArrayList<Any?>()
            // Each parent path read here gets the group id appended below, giving the collection
            // paths to scan.
            val parentsQuery = parentsIndexManager.db.query("SELECT parent FROM collection_parents WHERE collection_id = ?")
            parentsQuery.u(collectionGroup)
            parentsQuery.t0().use { cursor ->
                while (cursor.moveToNext()) {
                    parents.add(PathEncoder.decode(cursor.getString(0)))
                }
            }
            val collectionPaths = ArrayList<com.google.firebase.firestore.model.m_2>(parents.size)
            for (parent in parents) {
                collectionPaths.add(
                    (parent as com.google.firebase.firestore.model.m_2).a(collectionGroup) as com.google.firebase.firestore.model.m_2
                )
            }
            var documents: MutableMap<Any?, Any?>
            // No parents means no remote documents; overlays can still fill the map further down.
            if (collectionPaths.isEmpty()) {
                documents = Collections.emptyMap()
            } else if (collectionPaths.size * 9 < 900) {
                @Suppress("UNCHECKED_CAST")
                documents = remoteDocuments.F(collectionPaths, minOffset, remaining, null, null) as MutableMap<Any?, Any?>
            } else {
                // Too many parents for one query: read them in chunks of 100 paths.
                var batched = HashMap<Any?, Any?>()
                var start = 0
                while (start < collectionPaths.size) {
                    val size = collectionPaths.size
                    // end may pass the list size, so the subList bound is capped with min; for
                    // example, 250 paths are read as 0-100, 100-200 and 200-250.
                    val end = start + 100
                    @Suppress("UNCHECKED_CAST")
                    batched.putAll(
                        remoteDocuments.F(
                            collectionPaths.subList(start, Math.min(size, end)),
                            minOffset,
                            remaining,
                            null,
                            null
                        ) as Map<Any?, Any?>
                    )
                    start = end
                }
                documents = batched
                val ordering = com.google.firebase.firestore.model.b_2.e
                val sortMode = SortSupport.mode
                // Each chunk may return up to remaining documents, so the merged map can exceed
                // the budget. It is then sorted with EntryComparator over b_2.e, and only the
                // first remaining entries are kept.
                if (batched.size > remaining) {
                    val entries = ArrayList<Any?>(batched.entries)
                    @Suppress("UNCHECKED_CAST")
                    Collections.sort(entries, EntryComparator(ordering, 0) as Comparator<Any?>)
                    batched = HashMap()
                    documents = batched
                    for (k in 0 until remaining) {
                        val entry = entries[k] as Map.Entry<*, *>
                        batched[entry.key] = entry.value
                    }
                }
            }
            val overlays: HashMap<Any?, Any?>
            // Overlays are read only when the documents left room in the budget, and that room
            // becomes the query limit.
            if (remaining - documents.size > 0) {
                val queryArgs = arrayOfNulls<Any>(4)
                val offsetBatchId = minOffset.c
                val overlayLimit = remaining - documents.size
                val overlayCache = documentsView.d as com.google.common.reflect.x_2
                overlays = HashMap()
                // The one-element arrays let OverlayRowCallback hand values back; the follow-up
                // query reads them as the last row's path, document id and batch id.
                val lastCollectionPath = arrayOfNulls<String>(1)
                val lastDocumentId = arrayOfNulls<String>(1)
                val lastBatchId = IntArray(1)
                val taskQueue = TaskQueue()
                val db = overlayCache.b as LocalDatabase
                val overlayQuery = db.query("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?")
                queryArgs[0] = overlayCache.c as String?
                queryArgs[1] = collectionGroup
                queryArgs[2] = offsetBatchId
                queryArgs[3] = overlayLimit
                overlayQuery.u(*queryArgs)
                overlayQuery.B(
                    OverlayRowCallback(overlayCache, lastBatchId, lastCollectionPath, lastDocumentId, taskQueue, overlays)
                )
                if (lastCollectionPath[0] != null) {
                    // The last batch may be cut off by the limit, so read the rest of it.
                    val pageQuery = db.query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?")
                    val pageArgs = arrayOfNulls<Any>(6)
                    val collectionPath = lastCollectionPath[0]
                    val documentId = lastDocumentId[0]
                    val batchId = lastBatchId[0]
                    pageArgs[0] = overlayCache.c as String?
                    pageArgs[1] = collectionGroup
                    // The path is bound twice so that the query picks rows after (path, document
                    // id) within the last row's batch. This follows the sort order of the first
                    // query without its limit.
                    pageArgs[2] = collectionPath
                    pageArgs[3] = collectionPath
                    pageArgs[4] = documentId
                    pageArgs[5] = batchId
                    pageQuery.u(*pageArgs)
                    pageQuery.t0().use { cursor ->
                        while (cursor.moveToNext()) {
                            overlayCache.e0(taskQueue, overlays, cursor)
                        }
                    }
                    // Runs the work that both reads queued on taskQueue.
                    taskQueue.drain()
                }
            } else {
                overlays = HashMap()
            }
            // Starts at -1, so with no overlays the max against minOffset.c below keeps the old
            // batch id.
            var largestBatchId = -1
            for (value in overlays.values) {
                val overlay = value as DocumentOverlay
                // Overlaid keys missing from documents are added: a patched mutation loads the
                // stored remote document through C(key), while any other mutation starts from
                // k_2.j(key).
                if (!documents.containsKey(overlay.mutation.key)) {
                    val mutation = overlay.mutation
                    val isPatch = mutation is PatchedMutation
                    val key = mutation.key
                    documents[key] = if (isPatch) {
                        (documentsView.b as com.google.common.reflect.x_2).C(key)
                    } else {
                        com.google.firebase.firestore.model.k_2.j(key)
                    }
                }
                largestBatchId = Math.max(largestBatchId, overlay.largestBatchId)
            }
            documentsView.d0(overlays, documents.keys)
            // Applies the overlays to the documents, and the results are inserted into
            // changedDocuments for updateEntries to write into the group's indexes.
            val overlayed = documentsView.x(documents, overlays, Collections.emptySet<Any?>())
            var changedDocuments = com.google.firebase.firestore.model.g_2.a
            for (entry in (overlayed as Map<*, *>).entries) {
                changedDocuments = changedDocuments.insert(
                    entry.key as com.google.firebase.firestore.model.h_2,
                    (entry.value as OverlayedValue).document
                )
            }
            groupIndexManager.updateEntries(changedDocuments)
            // newestOffset moves to any document offset that compares greater, so it ends at the
            // greatest offset among the changed documents, or stays minOffset when none changed.
            var newestOffset = minOffset
            for (entry in changedDocuments) {
                val candidate = com.google.firebase.firestore.model.b_2.b(
                    (entry as Map.Entry<*, *>).value as com.google.firebase.firestore.model.k_2
                )
                if (candidate.a(newestOffset) > 0) {
                    newestOffset = candidate
                }
            }
            val logArgs = arrayOfNulls<Any>(1)
            val readTime = newestOffset.a
            // The new offset takes read time and key from newestOffset and the larger batch id of
            // the overlays and the old offset; for example, 7 and 5 give 7.
            val batchId = Math.max(largestBatchId, minOffset.c)
            val noneOffset = com.google.firebase.firestore.model.b_2.d
            val documentKey = newestOffset.b
            val updatedOffset = com.google.firebase.firestore.model.b_2(readTime, documentKey, batchId)
            logArgs[0] = updatedOffset
            DebugLog.debug("IndexBackfiller", "Updating offset: %s", *logArgs)
            kotlinx.serialization.json.internal.a_2.p(groupIndexManager.started, "IndexManager not started")
            // The sequence number rises once per group. Every index of the group stores that same
            // number with the new offset, both in index_state and in the cached index.
            groupIndexManager.sequenceNumber += 1L
            for (fieldIndex in groupIndexManager.getIndexesForGroup(collectionGroup)) {
                val stateArgs = arrayOfNulls<Any>(7)
                val index = fieldIndex as com.google.firebase.firestore.model.a_2
                val indexId = index.a
                val sequenceNumber = groupIndexManager.sequenceNumber
                val indexState = com.google.firebase.firestore.model.c_2(sequenceNumber, updatedOffset)
                val semanticComparator = com.google.firebase.firestore.model.a_2.e
                val segments = index.c
                val group = index.b
                val updatedIndex = com.google.firebase.firestore.model.a_2(indexId, group, segments, indexState)
                stateArgs[0] = index.a
                val sequence = groupIndexManager.sequenceNumber
                val updatedReadTime = updatedOffset.a
                val seconds = updatedReadTime.a.seconds
                val nanos = updatedReadTime.a.nanoseconds
                val encodedKey = PathEncoder.encode(updatedOffset.b.a)
                val offsetBatchId = updatedOffset.c
                stateArgs[1] = groupIndexManager.uid
                stateArgs[2] = sequence
                stateArgs[3] = seconds
                stateArgs[4] = nanos
                stateArgs[5] = encodedKey
                stateArgs[6] = offsetBatchId
                groupIndexManager.db.execute(
                    "REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)",
                    *stateArgs
                )
                groupIndexManager.cacheIndex(updatedIndex)
            }
            // The budget shrinks by the number of changed documents, which includes both remote
            // reads and overlay-only keys.
            remaining -= changedDocuments.size()
            processedGroups.add(collectionGroup)
        }
        // Returns the documents processed; with maxDocuments 50 and two groups changing 20 and 30
        // documents, the result is 50.
        return maxDocuments - remaining
    }

    /**
     * Kinds 9 to 13 pass target, or a value taken from it, to a method of the l0_2 receiver. Kinds
     * 21 and 22 set one MetricsCollector field from target.
     */
    override fun invoke(receiver: Any?) {
        when (kind) {
            9 -> (receiver as l0_2).n(target as Y_2?)
            10 -> (receiver as l0_2).w(target as CueBatch?)
            11 -> (receiver as l0_2).n((target as com.google.android.exoplayer2.B_2).a.O)
            12 -> (receiver as l0_2).o(target as Metadata?)
            13 -> (receiver as l0_2).l(target as com.google.android.exoplayer2.l_2?)
            21 -> {
                val collector = receiver as MetricsCollector
                collector.ioDataType = (target as LoadData).dataType
            }
            22 -> (receiver as MetricsCollector).pendingError = target as PlaybackException?
            else -> {
                val collector = receiver as MetricsCollector
                val dropped = collector.droppedFrames
                val counters = target as bB
                collector.droppedFrames = dropped + counters.h
                collector.playedFrames += counters.f
            }
        }
    }
}
