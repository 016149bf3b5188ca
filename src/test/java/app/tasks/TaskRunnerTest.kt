/*
 * Checks TaskRunner, which takes either an integer kind with two arguments or an Action with a
 * callback. The tests cover strict-mode violations, result delivery, lazy providers, player event
 * forwarding and surface swaps. Each test runs the task and then inspects the objects it was
 * given.
 */
package app.tasks

import android.graphics.SurfaceTexture
import androidx.fragment.app.Fragment
import app.result.Failure
import app.result.Success
import app.runtime.Holder
import callback.Action
import callbacks.ResultCallback
import com.google.android.exoplayer2.B_2
import com.google.android.exoplayer2.B_2.State
import com.google.android.gms.internal.ads.bB
import com.google.android.gms.internal.measurement.N1_2
import components.LazyProvider
import components.PendingList
import inject.Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import video.MediaSourceHolder
import video.SurfaceOutput

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {

    @Test
    fun strictModeDeathThrowsTheViolation() {
        // Builds the violation through reflection from its (Fragment, String) constructor.
        val violation = androidx.fragment.app.strictmode.FragmentReuseViolation::class.java.getConstructor(Fragment::class.java, String::class.java).newInstance(Fragment(), "id")
        // Kind 0 rethrows the very same violation object, not a wrapper around it.
        assertSame(violation, runCatching { TaskRunner(0, "Frag", violation).run() }.exceptionOrNull())
    }

    @Test
    fun actionResultReachesTheCallbackAsSuccessOrFailure() {
        val results = mutableListOf<Any?>()
        val callback = ResultCallback { results.add(it) }
        TaskRunner(Action { 42 }, callback).run()
        val error = IllegalStateException("x")
        TaskRunner(Action { throw error }, callback).run()
        // A returned value arrives as Success and a thrown exception arrives as Failure holding
        // that exception, in call order.
        assertEquals(listOf(Success(42), Failure(error)), results)
    }

    @Test
    fun optionalProviderIsSetOnceAndLazySetWaitsForValues() {
        val provider = LazyProvider()
        var handed: Factory? = null
        provider.pendingCallback = LazyProvider.Handler { handed = it }
        val factory = Factory { "v" }
        TaskRunner(2, provider, factory).run()
        assertSame(factory, handed)
        assertSame(factory, provider.delegate)
        // A second set on the same provider throws IllegalStateException, so the delegate can be
        // set only once.
        assertTrue(runCatching { TaskRunner(2, provider, factory).run() }.exceptionOrNull() is IllegalStateException)
        val set = PendingList()
        // While values is null, the factory is parked in pending. Once values is a set, the
        // factory is called and its result v is added.
        TaskRunner(3, set, factory).run()
        assertEquals(setOf(factory), set.pending)
        set.values = HashSet()
        TaskRunner(3, set, factory).run()
        assertEquals(setOf("v"), set.values)
    }

    @Test
    fun playerEventsAreSent() {
        val player = State(null)
        val holder = Holder().apply { listener = B_2(player) }
        TaskRunner(4, holder, bB(0, 0)).run()
        val size = MediaSourceHolder(640, 360)
        TaskRunner(6, N1_2(B_2(player)), size).run()
        TaskRunner(7, N1_2(B_2(player)), bB(0, 0)).run()
        // The player is expected to hold two messages on player.t, checked in order by their
        // second element, and one message on player.m.
        assertEquals(listOf(1013, 1020), player.t.sent.map { it[1] })
        assertSame(size, player.w0)
        assertEquals(25, player.m.sent.single()[0])
    }

    @Test
    fun surfaceSwapAnnouncesTheNewSurfaceAndReleasesTheOld() {
        val player = State(null)
        val output = SurfaceOutput().apply { listeners.add(B_2(player)) }
        // Kind 8 wraps the texture in a new surface and announces it to each listener.
        TaskRunner(8, output, SurfaceTexture(1)).run()
        val first = output.surface
        assertSame(first, player.surface)
        TaskRunner(8, output, SurfaceTexture(2)).run()
        // A second swap releases the previous surface, so it is no longer valid.
        assertTrue(!first.isValid)
        assertSame(output.surface, player.surface)
    }
}
