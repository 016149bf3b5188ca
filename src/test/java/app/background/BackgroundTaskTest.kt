package app.background

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.SensorManager
import android.os.Looper
import android.view.Surface
import com.google.android.exoplayer2.B_2
import com.google.android.exoplayer2.B_2.State
import org.junit.Assert.assertEquals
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
import java.lang.ref.ReferenceQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskTest {

    private val ctx: Context = RuntimeEnvironment.getApplication()

    @Test
    fun observersAreHandedToEveryCallbackOnce() {
        val core = OriginMobileCore(ExpressionEvaluator(ctx))
        core.observers["o"] = 1
        val heard = mutableListOf<Any?>()
        core.callbacks[androidx.core.util.a_2 { throw IllegalStateException() }] = true
        core.callbacks[androidx.core.util.a_2 { heard.add(it) }] = true
        BackgroundTask(core, 0).run()
        assertEquals(listOf(mapOf("o" to 1)), heard)
        assertTrue(core.observers.isEmpty())
    }

    @Test
    fun startInstallsTheCoreOnTheMainThread() {
        OriginMobileCore.instance = null
        BackgroundTask(androidx.core.util.e_2 { ctx }, 1).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(OriginMobileCore.instance)
        OriginMobileCore.instance = null
    }

    @Test
    fun preparedWebViewGoesToTheWaitingManager() {
        val core = OriginMobileCore(ExpressionEvaluator(ctx))
        val manager = ViewManager(CoreHolder(core), content.ContentLoader { ByteArray(0) })
        BackgroundTask(manager, 3).run()
        assertNotNull(manager.preparerRef.get())
        manager.pendingFuture = Any()
        BackgroundTask(manager, 3).run()
        val task = manager.pendingTask.get()
        core.executor.pool.shutdown()
        core.executor.pool.awaitTermination(10, TimeUnit.SECONDS)
        assertSame(task.preparer, manager.ready)
        assertNull(manager.pendingFuture)
    }

    @Test
    fun snapshotCollectsTheDeviceAndPublishes() {
        val tracker = Tracker(OriginMobileCore(ExpressionEvaluator(ctx)))
        var published: TrackingEvent? = null
        tracker.subscribers.add(androidx.core.util.a_2 { published = it as TrackingEvent })
        BackgroundTask(tracker, 4).run()
        assertSame(tracker.snapshot, published)
        assertEquals(ctx.packageName, published!!.fields["app_package"])
        assertTrue(published!!.fieldMask and 1 == 1)
        assertEquals((System.currentTimeMillis() / 1000).toDouble(), published!!.timestampSeconds.toDouble(), 2.0)
    }

    @Test
    fun cleanupsRunOnceAndSensorsStop() {
        var runs = 0
        val reference = CleanupReference(Any(), ReferenceQueue<Any>()) { runs++ }
        BackgroundTask(reference, 12).run()
        BackgroundTask(reference, 12).run()
        assertEquals(1, runs)
        val cleanable = java.lang.ref.Cleaner.create().register(Any()) { runs++ }
        BackgroundTask(cleanable, 11).run()
        assertEquals(2, runs)
        val listener = sensors.SensorListener(ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        BackgroundTask(listener, 10).run()
        assertTrue(listener.stopped.get())
        val session = app.carrier.CarrierSession()
        BackgroundTask(session, 9).run()
        assertTrue(app.carrier.CarrierSession.registered.contains(session))
        val dispatcher = events.EventDispatcher()
        BackgroundTask(dispatcher, 14).run()
        assertEquals(1028, dispatcher.sent.single()[1])
        assertTrue(dispatcher.listeners.released)
    }

    @Test
    fun surfaceIsReleasedAfterListenersLetGo() {
        val player = State(null)
        val output = video.SurfaceOutput()
        output.surfaceTexture = SurfaceTexture(1)
        output.surface = Surface(output.surfaceTexture)
        player.f0(output.surface)
        output.listeners.add(B_2(player))
        BackgroundTask(output, 15).run()
        assertNull(player.surface)
        assertNull(output.surface)
        assertNull(output.surfaceTexture)
    }
}
