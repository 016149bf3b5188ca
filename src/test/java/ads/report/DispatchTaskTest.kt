/*
 * Tests DispatchTask's numbered cases against the objects they drive: a pool's cleanup loop on its
 * own thread, a Room-style invalidation tracker, the exposure tracker's task queue and an ad's
 * request timer. A separate test covers AdVideoView's progress ticking, using Robolectric's paused
 * main looper to step time by hand.
 */
package ads.report

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import com.cloud.hisavana.sdk.HisavanaLoadTest
import com.cloud.hisavana.sdk.PlayerEventListener
import com.cloud.hisavana.sdk.common.widget.video.AdVideoView
import com.google.android.exoplayer2.E_2
import connection.PooledConnection
import exposure.ViewExposureTracker
import java.lang.reflect.Proxy
import java.net.Socket
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import okhttp3.j_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import task.SessionNoopTask
import tracking.LocalDatabase
import tracking.ObserverEntry
import tracking.TrackedDatabase

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {

    @Test
    fun videoProgressReportsThePercentAndTicksAgainAtTheNextFullSecondWhilePlaying() {
        val progress = mutableListOf<List<Long>>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AdVideoView(activity).also { activity.setContentView(it) }
        // The player is playing, 10 s long, at 2350 ms.
        view.player = E_2().apply { playWhenReady = true; durationMs = 10000; positionMs = 2350 }
        view.listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerEventListener::class.java)) { _, m, a ->
            if (m.name == "onProgress") progress += listOf(a[0] as Long, a[1] as Long, (a[2] as Int).toLong())
            null
        } as PlayerEventListener
        view.progressRunnable.run()
        // The percent is truncated: 2350 * 100 / 10000 gives 23.5, reported as 23.
        assertEquals(listOf(listOf(10000L, 2350L, 23L)), progress)
        view.player.positionMs = 3000
        view.player.Z()
        // 650 ms is the gap from 2350 ms to the next full second, 3000 ms, so 649 ms stops one
        // short of the next tick.
        ShadowLooper.idleMainLooper(649, TimeUnit.MILLISECONDS)
        assertEquals(1, progress.size)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        // The tick reads the position at that moment, 3000 ms, which is 30 percent.
        assertEquals(listOf(10000L, 3000L, 30L), progress[1])
        // stopped: no further tick
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(2, progress.size)
    }

    @Test
    fun poolCleanupEvictsExpiredAndOverLimitIdleConnectionsThenWaitsForTheLast() {
        val pool = j_2(1, 60, TimeUnit.SECONDS)
        val now = System.nanoTime()
        // The connections have been idle for 120, 2 and 1 seconds. The first is past the 60-second
        // span the pool was built with, and of the other two only the newest should be kept.
        val (expired, older, newest) = listOf(120L, 2L, 1L).map { s ->
            PooledConnection(Socket()).apply { idleAtNanos = now - TimeUnit.SECONDS.toNanos(s) }
        }
        // They are added out of idle order, so eviction cannot rely on list position.
        pool.d.addAll(listOf(older, expired, newest))
        pool.f = true
        // Cleanup runs on its own thread because it keeps waiting once nothing more can be
        // evicted.
        val cleanup = Thread(DispatchTask(pool, 7)).apply { start() }
        val deadline = System.currentTimeMillis() + 10_000
        // Reads the size under the pool's lock, polling every 10 ms for up to 10 seconds.
        while (synchronized(pool) { pool.d.size } > 1 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        synchronized(pool) { assertEquals(listOf(newest), pool.d.toList()) }
        assertTrue(expired.socket.isClosed && older.socket.isClosed && !newest.socket.isClosed)
        // With one connection left that is not yet due, the cleanup thread stays alive.
        assertTrue(cleanup.isAlive)
        // Emptying the list and waking waiters on the pool's monitor lets the cleanup loop end.
        // Afterwards, the flag set at the start reads false.
        synchronized(pool) { pool.d.clear(); (pool as Object).notifyAll() }
        cleanup.join(10_000)
        assertFalse(cleanup.isAlive || pool.f)
    }

    @Test
    fun invalidationTellsEachObserverItsInvalidatedTablesOnceAndClearsTheFlags() {
        val tracker = TrackedDatabase(LocalDatabase(SQLiteDatabase.create(null)))
        tracker.ensureInitialized()
        tracker.database.openHelper.getWritableDatabase().delegate
            .execSQL("INSERT INTO room_table_modification_log VALUES (1, 1), (2, 0), (3, 1)")
        val seen = mutableListOf<Set<String>>()
        // The observer watches tables 1 and 2 under the names a and b, so only a is reported.
        // Table 3 is watched by no one.
        tracker.observers.put("o", ObserverEntry(intArrayOf(1, 2), arrayOf("a", "b")) { seen += it })
        val refresh = DispatchTask(tracker, 11)
        tracker.pendingRefresh.set(true)
        refresh.run()
        assertEquals(listOf(setOf("a")), seen)
        tracker.pendingRefresh.set(true)
        // The first pass cleared the flags, so this pass finds nothing. The next run, without
        // pendingRefresh set, does nothing at all.
        refresh.run()
        refresh.run()
        assertEquals(1, seen.size)
    }

    @Test
    fun exposurePassesQueueBehindTheRunningTaskAndTimeoutsEndTheLoad() {
        val recorder = ViewExposureTracker.INSTANCE.eventRecorder
        val queue = recorder.taskQueue as androidx.lifecycle.m0_2
        val before = recorder.noops
        // With nothing running, the pass runs at once and counts one noop.
        DispatchTask(ViewExposureTracker.INSTANCE, 4).run()
        assertEquals(before + 1, recorder.noops)
        // With a task marked as running, the next pass waits in the queue instead.
        queue.d = SessionNoopTask(recorder)
        DispatchTask(ViewExposureTracker.INSTANCE, 4).run()
        assertEquals(before + 1, recorder.noops)
        assertEquals(1, (queue.c as ArrayDeque<*>).size)
        queue.d = null
        // After the running slot is cleared and i() is called, the queued pass has run.
        queue.i()
        assertEquals(before + 2, recorder.noops)

        val ad = HisavanaLoadTest.PlainAd("seat")
        // The timer is given the ad's timeout task, and running it ends the load, leaving status
        // 7.
        DispatchTask(ad.requestTimer.apply { task = ad.requestTimeoutTask }, 9).run()
        assertEquals(7, ad.adStatus)
    }
}
