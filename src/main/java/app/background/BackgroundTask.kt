/*
 * Runs one of fifteen unrelated background jobs: run switches on taskId and casts payload to the
 * type that branch expects, so a mismatched pair fails with ClassCastException. The branches
 * notify module listeners with a snapshot of observers, retry a module readiness check, prepare a
 * view's web client under a read/write lock, rebuild a device-info tracking snapshot, keep a
 * bounded ad measurement list, load or delete retry-tracking rows, and release sensors,
 * references, events and surfaces. Any taskId outside 0 to 14 falls into the final surface-release
 * branch. Branches share no state; each works only through its payload object.
 */
package app.background

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import androidx.lifecycle.OutlinedHelpers
import app.carrier.CarrierSession
import app.delivery.SwitchingAdapter
import com.cloud.hisavana.sdk.AdRef
import com.cloud.hisavana.sdk.AdSdkLogger
import com.cloud.hisavana.sdk.AdStorageHelper
import com.cloud.hisavana.sdk.RetryTrackingDbManager
import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean
import com.cloud.hisavana.sdk.common.widget.video.AdVideoView
import com.cloud.hisavana.sdk.manager.VideoMeasureManager
import events.EventDispatcher
import events.EventMessage
import java.lang.ref.Cleaner
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import location.provider.LocationProvider
import references.ReferenceWatcher
import tracking.TrackingRegistry
import sensors.SensorListener
import services.DeviceInfoCollector
import tracking.Tracker
import tracking.TrackingEvent
import video.SurfaceOutput
import views.ViewCallback
import views.ViewManager

/**
 * A [Runnable] that carries data for one of several background operations.
 *
 * @param payload The object the selected operation works on.
 * @param taskId Selects which operation [run] performs.
 */
class BackgroundTask(
    @JvmField val payload: Any?,
    @JvmField val taskId: Int
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                // The write lock keeps other threads from changing observers or callbacks while
                // they are copied.
                val core: ModuleCore = payload as ModuleCore

                val snapshot: Pair<Map<Any?, Any?>, Array<androidx.core.util.Consumer<Any?>>>
                // Observers and callback keys are copied and observers cleared inside the write
                // lock, so listeners are called outside it.
                core.listenerLock.writeLock().withLock {
                    val observers: IdentityHashMap<Any?, Any?> = core.observers
                    // moduleCache is nulled in finally, so it is cleared even if copying throws;
                    // observers are cleared only after the Pair has been built, so the copy keeps
                    // every entry.
                    snapshot = try {
                        Pair(
                            Collections.unmodifiableMap(IdentityHashMap(observers)),
                            core.callbacks.keys.toTypedArray()
                        ).also {
                            observers.clear()
                        }
                    } finally {
                        core.moduleCache = null
                    }
                }

                // Every listener receives the same unmodifiable copy, so no listener can change
                // the map the others see.
                val (observerMap, listeners) = snapshot
                for (listener in listeners) {
                    try {
                        listener.accept(observerMap)
                    } catch (e: Throwable) {
                        continue // continue until all listeners have been called.
                    }
                }
            }
            1 -> {
                val contextReferenceHolder: androidx.core.util.Supplier<*> = payload as androidx.core.util.Supplier<*>

                // Up to five attempts, each preceded by a 15 second sleep, so the last possible
                // check runs about 75 seconds after run starts.
                for (t in 0..4) {
                    try {
                        Thread.sleep(TimeUnit.SECONDS.toMillis(15))
                        val context = contextReferenceHolder.get() as Context
                        try {
                            // The exception is thrown and caught in the same block, so an
                            // uninitialized module leads to the post on the main looper and an
                            // initialized one leads to nothing more.
                            if (ModuleCore.instance == null) {
                                throw IllegalStateException("module not yet initialized")
                            }
                        } catch (ignore: IllegalStateException) {
                            // Module not ready yet: hand over to the main thread.
                            Handler(context.mainLooper).post(androidx.profileinstaller.c_2(context, 2))
                        }
                        // Returns after the first attempt that reaches this point, whether or not
                        // a post happened; only a throw earlier in the try, such as an interrupted
                        // sleep or a failed get or cast, moves on to the next attempt.
                        return
                    } catch (t: Throwable) {}
                }
            }
            2 -> {
                val adVideoView: AdVideoView = payload as AdVideoView
                adVideoView.runDelayedTask()
            }
            3 -> {
                val viewManager: ViewManager = payload as ViewManager
                val coreHolder: CoreHolder = viewManager.coreHolder

                // activityRef may hold null, and that null is passed as is to ResetWebViewClient.
                val activity: Activity? = viewManager.activityHolder.activityRef.get() as Activity?
                val preparer = try {
                    // Construction and applySettings share one try, so a failure in either ends
                    // with preparer set to null.
                    ResetWebViewClient(
                        coreHolder.core,
                        activity,
                        ViewCallback(viewManager, 2),
                        SwitchingAdapter(viewManager, 20)
                    ).also {
                        try {
                            it.applySettings()
                        } catch (t: Throwable) {
                            // Undo the partial preparation before giving up on this preparer.
                            it.cleanupAction.run()
                            throw RuntimeException("failed to prepare view", t)
                        }
                    }
                } catch (t: Throwable) {
                    // Null out the activity in case it was holding a ref to the current activity.
                    val activityRef = viewManager.activityHolder.activityRef
                    // Spins only while the swap fails and the reference still holds this same
                    // activity; if another thread has stored a different value, that value is left
                    // alone.
                    while (!activityRef.compareAndSet(activity, null) && activityRef.get() === activity) {
                    }
                    null
                }

                val sync = viewManager.stateLock
                val rd = sync.readLock()
                val wr = sync.writeLock()
                // The read lock is released before the write lock is taken on both write paths, so
                // another thread may change pendingFuture in between; the no-preparer path
                // therefore reads it again under the write lock.
                rd.lock()
                // With no preparer, pendingFuture is cleared and the manager switches to FALLBACK
                // under the write lock, unless pendingFuture is SENTINEL.
                if (preparer == null) {
                    rd.unlock()
                    wr.lock()
                    try {
                        viewManager.pendingFuture.let { currentPreparer ->
                            if (currentPreparer === ViewManager.SENTINEL) {
                                return@let
                            }
                            viewManager.pendingFuture = null
                            viewManager.switchTo(ViewManager.FALLBACK)
                        }
                    } finally {
                        wr.unlock()
                    }
                    return
                }
                // With a preparer and no pending work (null or SENTINEL), storing the weak
                // reference is all that is done, and that store happens under the read lock only.
                if (viewManager.pendingFuture.let {
                        it == null || it === ViewManager.SENTINEL
                    }) {
                    try {
                        viewManager.preparerRef = WeakReference(preparer)
                    } finally {
                        rd.unlock()
                    }
                    return
                }
                rd.unlock()
                wr.lock()
                try {
                    // The compareAndSet loop queues this preparer once: it retries when another
                    // thread replaced pendingTask in between, and stops without submitting when
                    // the current task already holds this same preparer.
                    viewManager.preparerRef = WeakReference(preparer)

                    while (true) {
                        val current = viewManager.pendingTask.get()
                        if (current == null || current.preparer !== preparer) {
                            // We have not yet started working on `preparer`.
                            val task = PendingTask(viewManager, preparer)
                            if (viewManager.pendingTask.compareAndSet(current, task)) {
                                val core = coreHolder.core
                                // Only the thread whose compareAndSet succeeded submits, so one
                                // PendingTask is not submitted twice by this loop.
                                core.executor.submit(task, null)
                                break
                            }
                        } else {
                            break
                        }
                    }
                } finally {
                    // In finally, so pendingFuture ends up null on this path even if submit
                    // throws.
                    viewManager.pendingFuture = null
                    wr.unlock()
                }
            }
            4 -> {
                val tracker: Tracker = payload as Tracker
                val context = try {
                    tracker.contextSource.requireContext()
                } catch (e: IllegalStateException) {
                    // No context available, so there is nothing to snapshot.
                    return
                }

                // The current snapshot is the base; device, app, OS, network and locale data and
                // then the tracker's extras are added in that order.
                val snapshotBuilder: TrackingEvent = tracker.snapshot.toBuilder()
                DeviceInfoCollector.addDeviceInfo(snapshotBuilder, context)
                DeviceInfoCollector.addAppInfo(snapshotBuilder, context)
                DeviceInfoCollector.addOsInfo(snapshotBuilder, context)
                DeviceInfoCollector.addNetworkInfo(snapshotBuilder, context)
                DeviceInfoCollector.addLocaleInfo(snapshotBuilder, context)
                tracker.applyExtras(snapshotBuilder, context)

                // Whole seconds, truncated: 1,700,000,123,456 ms becomes 1,700,000,123 s.
                snapshotBuilder.timestampSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

                // Marks the timestamp field as set.
                snapshotBuilder.fieldMask = snapshotBuilder.fieldMask or (1 shl 0)

                // The built event replaces tracker.snapshot before it is published, so the next
                // run of this branch starts from it.
                val immutableEvent = snapshotBuilder.build()
                tracker.snapshot = immutableEvent
                tracker.publish(immutableEvent)
            }
            5 -> {
                val adRef: AdRef = payload as AdRef

                // An existing entry is moved to the end rather than duplicated, so the list is
                // ordered by last addition; with 20 entries, adding a new adRef makes 21 and the
                // first is dropped, back to 20, while re-adding an existing one keeps 20.
                var listMeasure: CopyOnWriteArrayList<AdRef> = VideoMeasureManager.measureList
                if (listMeasure.contains(adRef)) {
                    listMeasure.removeAt(listMeasure.indexOf(adRef))
                }
                listMeasure.add(adRef)
                if (listMeasure.size > 20) {
                    //listMeasure is ordered, remove the oldest entry
                    listMeasure.removeAt(0)
                }
                VideoMeasureManager.startMeasure()
                AdSdkLogger.getInstance().d(
                    3,
                    "VideoMeasureManager",
                    "------------->measureList size is ${listMeasure.size}"
                )
            }
            6 -> {
                val callback: TrackingRegistry = payload as TrackingRegistry
                // Any Exception from the cleanup delete or the query is logged and replaced by an
                // empty list, which then sets running to false.
                val beans: List<DiskTrackingBean> = try {
                    // Drop tracking rows older than two days.
                    AdStorageHelper.getDatabase()?.delete(
                        "retry_tracking_table",
                        "create_time <? ",
                        arrayOf(
                            (System.currentTimeMillis() - 172800000L).toString()
                        )
                    )
                    RetryTrackingDbManager.queryTrackingData(null)
                } catch (e: java.lang.Exception) {
                    AdSdkLogger.getInstance().c(
                        "RetryTrackingDbManager",
                        "getAllTrackingBeans " + Log.getStackTraceString(e)
                    )
                    ArrayList()
                }
                // An empty result clears the registry's running flag; otherwise the beans are
                // chained and only the head is passed to process.
                if (beans.isEmpty()) {
                    callback.running.set(false)
                } else {
                    val head = beans[0]
                    var prev = head
                    // The first pass has i equal to head, which the check skips; each later bean
                    // is linked after the previous one, so [A, B, C] becomes A to B to C, and a
                    // bean equal to the one before it is not linked.
                    for (i in beans) {
                        if (prev != i) {
                            prev.setNext(i)
                            prev = i
                        }
                    }
                    callback.process(head)
                }
            }
            7 -> {
                // A null payload is accepted and does nothing.
                val bean = payload as DiskTrackingBean?
                if (bean != null) {
                    val uuid = bean.uuid
                    try {
                        // A null database skips the delete, and a failed delete is logged rather
                        // than rethrown.
                        AdStorageHelper.getDatabase()?.delete(
                            "retry_tracking_table",
                            "uuid = ?",
                            arrayOf(uuid)
                        )
                    } catch (e: Exception) {
                        val logger = AdSdkLogger.getInstance()
                        OutlinedHelpers.logStackTrace(e, StringBuilder("deleteByUUID "), logger, "RetryTrackingDbManager")
                    }
                }
            }
            8 -> {
                val emitter = payload as LocationProvider
                emitter.queryLastKnownFixes()
            }
            9 -> {
                val session: CarrierSession = payload as CarrierSession
                CarrierSession.register(session)
            }
            10 -> {
                val mListener: SensorListener = payload as SensorListener
                // stopped is set before unregisterListener runs, so the listener is already marked
                // stopped during unregistration.
                mListener.stopped.set(true)
                mListener.sensorManager.unregisterListener(mListener)
            }
            11 -> {
                val cleanable: Cleaner.Cleanable = payload as Cleaner.Cleanable
                cleanable.clean()
            }
            12 -> {
                val holder: CleanableReference = payload as CleanableReference
                holder.clear()
            }
            13 -> {
                val watcher: ReferenceWatcher = payload as ReferenceWatcher
                // Never returns: blocks on the queue and clears each entry as it arrives; an
                // interrupt only pauses for a second, or yields if that sleep is interrupted too,
                // before blocking again, so this run keeps its thread.
                while (true) {
                    try {
                        val entry = (watcher.queue as ReferenceQueue<*>).remove() as CleanableReference
                        entry.clear()
                    } catch (ignored: InterruptedException) {
                        try {
                            Thread.sleep(1000)
                        } catch (ignored: InterruptedException) {
                            Thread.yield()
                        }
                    }
                }
            }
            14 -> {
                val dispatcher: EventDispatcher = payload as EventDispatcher
                dispatcher.sendEvent(
                    dispatcher.eventSource(),
                    1028
                    , EventMessage(14)
                )
                dispatcher.listeners.release()

            }
            else -> {
                val surfaceOutput: SurfaceOutput = payload as SurfaceOutput
                // Listeners are called only when a surface exists, and before anything is
                // released.
                surfaceOutput.surface?.let { surface ->
                    surfaceOutput.listeners.forEach {
                            consumer ->
                        consumer.a.f0(null)
                    }
                }
                // Both objects are released and then nulled, so a second run finds nulls and
                // releases nothing.
                surfaceOutput.surfaceTexture?.release()
                surfaceOutput.surface?.release()
                surfaceOutput.surfaceTexture = null
                surfaceOutput.surface = null
            }
        }
    }
}
