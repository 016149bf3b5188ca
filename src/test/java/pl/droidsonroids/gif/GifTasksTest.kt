/*
 * Robolectric tests that run RenderTask, ResetTask and SeekToFrameTask by hand against one
 * drawable built over a GifInfoHandle. The assertions read the drawable's fields and its handler's
 * pending -1 messages. @After calls cancel(false) on the drawable's r, if set, so nothing
 * scheduled in one test carries into the next.
 */
package pl.droidsonroids.gif

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GifTasksTest {

    /**
     * JUnit makes a new test instance for each method, so every test starts with a fresh drawable.
     */
    private val drawable = d_2(GifInfoHandle(intArrayOf(100_000, 200_000), 1), 4, 4)

    @After
    fun cancel() {
        drawable.r?.cancel(false)
    }

    @Test
    fun renderTaskSchedulesTheNextFrameUntilTheLastLoopEnds() {
        drawable.b = true
        val task = RenderTask(drawable)
        task.run()
        assertEquals(0, drawable.g.b())
        assertTrue(drawable.c > 0)
        assertNotNull(drawable.r)
        assertTrue(drawable.n.hasMessages(-1))
        // Two more runs reach the end that the following comment describes.
        task.run()
        task.run()
        // The one loop has ended: no next frame, not running.
        assertEquals(Long.MIN_VALUE, drawable.c)
        assertFalse(drawable.b)
    }

    @Test
    fun tasksSkipAReleasedHandle() {
        // With a set to 0, the task does no frame work: b() stays -1 and no -1 message is queued.
        drawable.g.a = 0
        RenderTask(drawable).run()
        assertEquals(-1, drawable.g.b())
        assertFalse(drawable.n.hasMessages(-1))
    }

    @Test
    fun resetRestartsAndSeekShowsTheFrame() {
        drawable.g.p(drawable.f)
        ResetTask(drawable, drawable).run()
        assertTrue(drawable.b)
        SeekToFrameTask(drawable, drawable, 1).run()
        assertEquals(1, drawable.g.b())
        assertTrue(drawable.n.hasMessages(-1))
        // Idling the main looper handles the queued -1 message, so none is left pending.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(drawable.n.hasMessages(-1))
    }
}
