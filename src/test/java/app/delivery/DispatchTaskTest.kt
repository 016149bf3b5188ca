/*
 * Exercises DispatchTask under Robolectric through its many constructors and integer kinds, each
 * test building one instance and checking what it visibly does. The cases are pointer lookup and
 * committing focus nodes, a noisy-audio receiver gated by a flag, activity tracking with one-shot
 * error reporting, a splitter, reflective constructor lookup, a transport listener over a
 * subchannel, query helpers over documents, a completion queue, and loading an image into an
 * ImageView from a file or a local HTTP server. The tests share only the Application. The receiver
 * and remote image tests idle the main looper so that posted work runs before they assert.
 */
package app.delivery

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.compose.ui.input.pointer.p_2
import app.gateway.MultiHandler
import com.google.android.exoplayer2.*
import com.google.android.gms.internal.ads.El
import com.google.android.gms.internal.ads.T4_2
import com.google.android.gms.internal.ads.zzeda
import com.google.common.reflect.x_2
import com.google.firebase.firestore.model.*
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import io.grpc.Status
import io.grpc.internal.k0
import io.grpc.internal.o0_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tasks.WorkResult
import tokens.TypeRef
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.InetSocketAddress
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun pointerAndFocusHelpers() {
        val pointers = MultiHandler(0, null, arrayListOf(p_2(1, false), p_2(2, true)))
        val pointer = DispatchTask(androidx.collection.s_2(), pointers)
        // Only id 2 is expected to yield true: id 1 is passed to p_2 but still yields false, and
        // id 3, which is absent, yields false.
        assertEquals(listOf(true, false, false), listOf(2L, 1L, 3L).map(pointer::hasPointer))

        // The first constant of FocusStateImpl, loaded by reflection, is the state every committed
        // node is expected to end up with.
        val active = Class.forName("androidx.compose.ui.focus.FocusStateImpl").enumConstants!!.first()
        val transaction = DispatchTask(0)
        val owner = androidx.compose.ui.focus.a_2()
        // All twelve nodes share one owner, and each is recorded both in the transaction's first
        // map and, with the active state, in owner.c, so that commitNodes has a state to copy onto
        // every node.
        val nodes = (1..12).map { androidx.compose.ui.focus.y_2(owner) }
        for (node in nodes) {
            (transaction.first as androidx.collection.J_2).put(node, null)
            owner.c.put(node, active)
        }
        DispatchTask.commitNodes(transaction)
        assertEquals(List(12) { active }, nodes.map { it.c as Any })
        (transaction.first as androidx.collection.J_2).put(androidx.compose.ui.focus.y_2(androidx.compose.ui.focus.a_2()), null)
        try {
            DispatchTask.commitNodes(transaction)
            fail()
        } catch (e: IllegalStateException) {
        }

        // invokeAll is expected to run the queued actions in insertion order 1, 2, 3, then leave
        // the action list's c at 0 and remove the node entry from the first map.
        val ran = ArrayList<Int>()
        val cancel = DispatchTask(0)
        (cancel.first as androidx.collection.J_2).put(nodes[0], null)
        for (i in 1..3) (cancel.second as androidx.compose.runtime.collection.d_2).add(object : functions.Action<Unit> { override fun invoke() { ran.add(i) } })
        DispatchTask.invokeAll(cancel)
        assertEquals(listOf(1, 2, 3), ran)
        assertEquals(0, (cancel.second as androidx.compose.runtime.collection.d_2).c)
        assertEquals(null, (cancel.first as androidx.collection.J_2).b(nodes[0]))
    }

    @Test
    fun noisyAudioIsToldOnlyWhileRegistered() {
        // Of two broadcasts, only the one sent while flag is true may reach onAudioBecomingNoisy,
        // so the count must end at 1.
        var noisy = 0
        val listener = object : B_2(B_2.State(null)) {
            override fun onAudioBecomingNoisy() { noisy++ }
        }
        val manager = DispatchTask(app, Handler(Looper.getMainLooper()), listener)
        app.registerReceiver(manager.second as BroadcastReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        // The receiver is registered by hand above, so flag is set by hand as well. Delivery
        // depends on it.
        manager.flag = true
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        // Idling the main looper delivers the broadcast through the main-looper Handler given to
        // the constructor before unregister runs.
        shadowOf(Looper.getMainLooper()).idle()
        // unregister both stops further delivery and resets flag to false, which the final
        // assertion checks.
        manager.unregister()
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, noisy)
        assertFalse(manager.flag)
    }

    @Test
    fun activityTrackerAndErrorReporter() {
        val tracker = DispatchTask(6)
        val seen = ArrayList<Activity>()
        tracker.addListener(T4_2 { seen.add(it) })
        val first = Robolectric.buildActivity(Activity::class.java).create().get()
        // After init with the first activity, a second activity reaching setup becomes current
        // without another init, so the tracker follows lifecycle callbacks from then on.
        tracker.init(first)
        assertSame(first, tracker.activity)
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(second, tracker.activity)
        // The list passes through distinct because the listener may be told about the same
        // activity more than once.
        assertEquals(listOf(first, second), seen.distinct())

        val failures = ArrayList<zzeda>()
        // Only the first reportError reaches the callback. Two calls give one failure, with code
        // 1, and its message carries the reported code 3 and the label passed to El.
        val reporter = DispatchTask(El("banner"), object : com.google.android.gms.internal.ads.pc() {
            override fun c(failure: zzeda) { failures.add(failure) }
        })
        reporter.reportError(3)
        reporter.reportError(4)
        assertEquals(1, failures.size)
        assertEquals(1, failures[0].code)
        assertEquals("Error from: banner, code: 3", failures[0].error.message)
    }

    @Test
    fun splitterKeepsEmptyParts() {
        // Two separators in a row yield an empty string between b and c instead of dropping the
        // part.
        assertEquals(listOf("a", "b", "", "c"), DispatchTask.splitterOn(',').splitToList("a,b,,c"))
    }

    class Point(val x: Int)

    /**
     * Builds the lookup with an empty map and an empty list, so only the unsafe flag varies
     * between calls.
     */
    private fun construct(type: java.lang.reflect.Type, unsafe: Boolean = true): Any? =
        DispatchTask(HashMap<Any, Any>(), unsafe, emptyList<Any>()).constructorFor(TypeRef<Any>(type)).construct()

    @Test
    fun constructorLookup() {
        /**
         * Interface and abstract collection types get defaults: List gives ArrayList, SortedSet
         * gives TreeSet, a non-String-keyed Map gives LinkedHashMap, a String-keyed Map gives
         * Gson's LinkedTreeMap, and EnumSet gives an EnumSet.
         */
        assertEquals(ArrayList::class.java, construct(ArrayList::class.java)!!.javaClass)
        assertEquals(ArrayList::class.java, construct(List::class.java)!!.javaClass)
        assertTrue(construct(java.util.SortedSet::class.java) is java.util.TreeSet<*>)
        assertTrue(construct(object : TypeToken<Map<Int, String>>() {}.type) is LinkedHashMap<*, *>)
        assertTrue(construct(object : TypeToken<Map<String, String>>() {}.type) is com.google.gson.internal.LinkedTreeMap<*, *>)
        assertTrue(construct(object : TypeToken<EnumSet<Thread.State>>() {}.type) is EnumSet<*>)
        /**
         * Point has no no-argument constructor. With unsafe allowed, it is still created, and x
         * keeps the default 0.
         */
        assertEquals(0, (construct(Point::class.java) as Point).x)
        /**
         * With unsafe off, Point fails because JDK Unsafe is disabled. InputStream fails because
         * it is abstract. Both failures surface as JsonIOException.
         */
        for ((type, message) in listOf(Point::class.java to "usage of JDK Unsafe is disabled", InputStream::class.java to "Abstract classes can't")) {
            try {
                construct(type, unsafe = false)
                fail()
            } catch (e: JsonIOException) {
                assertTrue(e.message, e.message!!.contains(message))
            }
        }
    }

    @Test
    fun transportListenerFollowsTheTransport() {
        val subchannel = o0_2()
        val transport = k0(7)
        // Seeds an entry under the transport's id 7 in subchannel.g.c, which termination is
        // expected to remove.
        subchannel.g.c[7L] = io.grpc.C_2()
        val listener = DispatchTask(subchannel, transport)
        // Calling p before o is rejected with IllegalStateException, so the calls must come in the
        // order n, o, p.
        try {
            listener.p()
            fail()
        } catch (e: IllegalStateException) {
        }
        listener.n(true)
        assertEquals(true, subchannel.t.transports[transport])
        val status = io.grpc.g0_2(Status.UNAVAILABLE.withDescription("gone"))
        listener.o(status)
        listener.p()
        assertSame(status, subchannel.shutdownStatus)
        assertEquals(false, subchannel.t.transports[transport])
        assertEquals(listOf<Any>(transport), subchannel.terminated)
        assertTrue(subchannel.g.c.isEmpty())
        // Both log lines name the transport id, and the shutdown line also carries the status code
        // and its description.
        assertEquals(listOf("INFO transport<7> SHUTDOWN with UNAVAILABLE(gone)", "INFO transport<7> Terminated"), subchannel.i.lines)
    }

    private fun doc(path: String, seconds: Long) = k_2(h_2(m_2(path.split("/"))), SnapshotVersion(Timestamp(seconds, 0)))

    @Test
    fun queryHelpersKeepMatchingDocumentsInOrder() {
        val query = com.google.firebase.firestore.core.r(m_2(listOf("rooms")))
        val docs = listOf(doc("rooms/b", 1), doc("users/a", 1), doc("rooms/a", 2))
        // Documents are inserted keyed by their h_2 key and ordered through compareTo, so
        // collectMatching receives them in key order.
        val all = docs.fold(collections.OrderedMap { l, r -> (l as h_2).compareTo(r as h_2) }) { m, d -> m.insert(d.a, d) }
        // Only documents under "rooms" match. users/a is dropped, and rooms/a comes before rooms/b
        // although it was added last.
        assertEquals(listOf("rooms/a", "rooms/b"), DispatchTask.collectMatching(query, all).map { (it as k_2).a.toString() })

        val remote = x_2(docs.associateBy { it.a }, null, null)
        val local = collections.OrderedSet(listOf(doc("rooms/c", 3)), query.b())
        // Starting from a local set holding rooms/c and a change built from rooms/b, the result is
        // expected to hold rooms/a from the remote map and rooms/c, but not rooms/b.
        val result = DispatchTask(remote).applyChanges(local, query, b_2.b(doc("rooms/b", 1)))
        assertEquals(listOf("rooms/a", "rooms/c"), result.map { it.key.toString() })
    }

    @Test
    fun completionQueueDrainsInOrder() {
        val queue = DispatchTask(18)
        val ran = ArrayList<String>()
        // An action enqueued while the queue drains runs in the same drain after the earlier ones
        // and receives the same result value, giving first, second, late.
        queue.enqueue { ran.add("first ${it.value}"); queue.enqueue { r -> ran.add("late ${r.value}") } }
        queue.enqueue { ran.add("second ${it.value}") }
        queue.drain(WorkResult("ok"))
        assertEquals(listOf("first ok", "second ok", "late ok"), ran)
    }

    /**
     * Records only the codes passed to onResult. The other callbacks are left empty.
     */
    private class Result : callback.AdLoadCallback(0) {
        val codes = ArrayList<Int>()
        override fun onResult(code: Int, data: Any?) { codes.add(code) }
        override fun onRequestSuccess(code: Int, image: com.cloud.hisavana.sdk.common.bean.AdImage?) {}
        override fun onRequestError(errorCode: com.cloud.hisavana.sdk.common.constant.TaErrorCode?) {}
    }

    @Test
    fun imageGoesIntoTheViewFromAFileOrTheServer() {
        // Encodes a real 4x4 PNG so that both the file path and the server deliver bytes that
        // decode into a drawable.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val file = File(app.cacheDir, "ad.png").apply { writeBytes(png) }
        val local = Result()
        val localView = ImageView(app)
        // With the true flag the path is read as a local file, and onRun is expected to finish the
        // load before returning, with code 200 and a drawable set.
        DispatchTask(androidx.fragment.app.s0_2(app, null, "", localView, local), 14, file.path, true).onRun()
        assertEquals(listOf(200), local.codes)
        assertTrue(localView.drawable != null)

        // Port 0 lets the system choose a free port, which is read back through server.address for
        // the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ad.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { out -> out.write(png) } }
        server.start()
        try {
            val remote = Result()
            val view = ImageView(app)
            DispatchTask(binding.ImageBinding(view, remote), 0, "http://127.0.0.1:${server.address.port}/ad.png", false).onRun()
            // The remote load finishes off the test thread, so the loop polls for up to 10 seconds
            // and idles the main looper each time so that posted callbacks can run.
            val deadline = System.currentTimeMillis() + 10_000
            while (remote.codes.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(listOf(200), remote.codes)
            assertTrue(view.drawable != null)
        } finally {
            server.stop(0)
        }
    }
}
