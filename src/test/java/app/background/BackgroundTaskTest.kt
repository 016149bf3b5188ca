/*
 * BackgroundTask takes a target and a number, and the number chooses what run does with that
 * target. Each test builds one target, runs the task directly or on a worker thread, and checks
 * the state left behind. That state is one of: observers handed to callbacks, the core installed,
 * a web view preparer handed on or given up, a snapshot published, sensors stopped, player
 * listeners released, a capped list of ads, a trimmed retry table, or a released surface. Two
 * tests hold a read lock first to show that the task waits for it before changing shared state.
 */
package app.background

import android.content.Context
import android.graphics.SurfaceTexture
import android.database.DatabaseUtils
import android.hardware.SensorManager
import android.os.Looper
import android.view.Surface
import com.google.android.exoplayer2.B_2
import com.google.android.exoplayer2.B_2.State
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.cloud.hisavana.sdk.AdRef
import com.cloud.hisavana.sdk.AdStorageHelper
import com.cloud.hisavana.sdk.RetryTrackingDbManager
import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.manager.VideoMeasureManager
import tracking.TrackingRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tracking.Tracker
import tracking.TrackingEvent
import views.ViewManager
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskTest {

    private val ctx: Context = RuntimeEnvironment.getApplication()

    @Test
    fun observersAreHandedToEveryCallbackOnce() {
        val core = OriginMobileCore(ExpressionEvaluator(ctx))
        core.observers["o"] = 1
        val heard = mutableListOf<Any?>()
        // This callback throws, and the one after it must still be called.
        core.callbacks[androidx.core.util.Consumer<Any?> { throw IllegalStateException() }] = true
        core.callbacks[androidx.core.util.Consumer<Any?> { heard.add(it) }] = true
        // the observers are taken only once no other holder reads them
        core.listenerLock.readLock().lock()
        val worker = Thread(BackgroundTask(core, 0)).apply { start() }
        // The join with a timeout only gives the worker time; the unchanged size shows it is still
        // waiting for the lock.
        worker.join(300)
        assertEquals(1, core.observers.size)
        core.listenerLock.readLock().unlock()
        worker.join()
        // The map of observers reached the second callback exactly once, even though the first one
        // threw.
        assertEquals(listOf(mapOf("o" to 1)), heard)
        assertTrue(core.observers.isEmpty())
    }

    @Test
    fun startInstallsTheCoreOnTheMainThread() {
        // The core is a static singleton, so it is cleared both before and after the test.
        OriginMobileCore.instance = null
        BackgroundTask(androidx.core.util.Supplier<Any?> { ctx }, 1).run()
        // Installing is posted to the main looper, which must be idled before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(OriginMobileCore.instance)
        OriginMobileCore.instance = null
    }

    @Test
    fun preparedWebViewGoesToTheWaitingManager() {
        val core = OriginMobileCore(ExpressionEvaluator(ctx))
        val manager = ViewManager(CoreHolder(core), content.ContentLoader { ByteArray(0) })
        // The first run, with nothing pending, makes a preparer and keeps it in preparerRef.
        BackgroundTask(manager, 3).run()
        assertNotNull(manager.preparerRef.get())
        manager.pendingFuture = Any()
        // With a future pending, the run queues a task on the core's pool.
        BackgroundTask(manager, 3).run()
        val task = manager.pendingTask.get()
        // Shutting the pool down and awaiting termination waits until the queued task has
        // finished.
        core.executor.pool.shutdown()
        core.executor.pool.awaitTermination(10, TimeUnit.SECONDS)
        // The task's preparer becomes the ready one, and the pending future is cleared.
        assertSame(task.preparer, manager.ready)
        assertNull(manager.pendingFuture)
    }

    @Test
    fun failedPreparationSwitchesToTheFallbackOnceNoOtherHolderReads() {
        val core = OriginMobileCore(ExpressionEvaluator(ctx))
        val manager = ViewManager(CoreHolder(core), content.ContentLoader { ByteArray(0) })
        manager.pendingFuture = Any()
        // without an activity or a live context no web view can be prepared
        core.contextRef.clear()
        // Holding the state read lock keeps the worker from applying the failure.
        manager.stateLock.readLock().lock()
        val worker = Thread(BackgroundTask(manager, 3)).apply { start() }
        worker.join(300)
        // The future is still pending while the lock is held.
        assertNotNull(manager.pendingFuture)
        manager.stateLock.readLock().unlock()
        worker.join()
        assertNull(manager.pendingFuture)
        // Once the lock is released, the future is dropped and the manager switches to its
        // fallback mode.
        assertEquals(ViewManager.FALLBACK, manager.mode)
    }

    @Test
    fun snapshotCollectsTheDeviceAndPublishes() {
        val tracker = Tracker(OriginMobileCore(ExpressionEvaluator(ctx)))
        var published: TrackingEvent? = null
        tracker.subscribers.add(androidx.core.util.Consumer<Any?> { published = it as TrackingEvent })
        // Code 4 collects device fields into the tracker's snapshot and hands that same object to
        // the subscribers.
        BackgroundTask(tracker, 4).run()
        assertSame(tracker.snapshot, published)
        assertEquals(ctx.packageName, published!!.fields["app_package"])
        assertTrue(published!!.fieldMask and 1 == 1)
        // The timestamp is in whole seconds and may differ from now by up to 2.
        assertEquals((System.currentTimeMillis() / 1000).toDouble(), published!!.timestampSeconds.toDouble(), 2.0)
    }

    @Test
    fun sensorsStopAndThePlayerReleaseIsSentBeforeListenersGo() {
        val listener = sensors.SensorListener(ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // Code 10 stops the sensor listener.
        BackgroundTask(listener, 10).run()
        assertTrue(listener.stopped.get())
        val dispatcher = events.EventDispatcher()
        var released = 0
        dispatcher.listeners.add(object : AnalyticsListener {
            override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) { released++ }
        })
        // Code 14 sends the player released event and then drops the listeners: one call is
        // counted, and no listeners are left.
        BackgroundTask(dispatcher, 14).run()
        assertEquals(1, released)
        assertEquals(0, dispatcher.listeners.size())
    }

    @Test
    fun measureListKeepsTheLatestTwentyAds() {
        val list = VideoMeasureManager.measureList
        // The list is static, so it is cleared first.
        list.clear()
        // Twenty-one ads is one more than the list keeps.
        val refs = List(21) { AdRef().apply { ad = AdsDTO() } }
        refs.forEach { BackgroundTask(it, 5).run() }
        // Running an ad that is already in the list moves it to the end.
        BackgroundTask(refs[5], 5).run()
        assertEquals(20, list.size)
        // After 21 adds, refs[0] has been evicted, leaving refs[1] to refs[20]; re-adding refs[5]
        // kept refs[1] first, so nothing more was dropped.
        assertSame(refs[1], list.first())
        assertSame(refs[5], list.last())
    }

    @Test
    fun retryQueueDropsRowsOlderThanTwoDaysAndDeletesByUuid() {
        val db = AdStorageHelper.getDatabase()
        db.delete("retry_tracking_table", null, null)
        fun bean(uuid: String) = DiskTrackingBean("http://example.invalid/$uuid").apply { setUUID(uuid) }
        // create_time 0 makes the row far older than two days.
        db.insert("retry_tracking_table", null, RetryTrackingDbManager.toContentValues(bean("old")).apply { put("create_time", 0L) })
        TrackingRegistry.instance.running.set(true)
        // Code 6 removes the stale row and clears the running flag.
        BackgroundTask(TrackingRegistry.instance, 6).run()
        assertFalse(TrackingRegistry.instance.running.get())
        TrackingRegistry.instance.save(bean("new"))
        // Code 7 deletes the row with this bean's UUID, so the table ends up empty.
        BackgroundTask(bean("new"), 7).run()
        assertEquals(0L, DatabaseUtils.queryNumEntries(db, "retry_tracking_table"))
    }

    @Test
    fun surfaceIsReleasedAfterListenersLetGo() {
        val player = State(null)
        val output = video.SurfaceOutput()
        output.surfaceTexture = SurfaceTexture(1)
        output.surface = Surface(output.surfaceTexture)
        player.f0(output.surface)
        output.listeners.add(B_2(player))
        // After code 15, the player no longer holds the surface, and the output has let go of both
        // the surface and its texture.
        BackgroundTask(output, 15).run()
        assertNull(player.surface)
        assertNull(output.surface)
        assertNull(output.surfaceTexture)
    }
}
