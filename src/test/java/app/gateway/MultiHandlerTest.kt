/*
 * Exercises MultiHandler, one class whose constructors choose a behaviour by their arguments, many
 * of them carrying an integer tag. The behaviours are a serializer cache, a subtitle cue timeline,
 * header replacement, a playlist parser factory, JSON field binding, ad result delivery, ordered
 * handler application, a work-tag query, snap offsets, backfill scheduling and codec creation.
 * Each test builds its own instance with its own collaborators, so apart from the static
 * GatewayConfig object no state passes between tests. Several tests reach into the primary and
 * secondary maps directly to register handlers before calling the method under test.
 */
package app.gateway

import android.net.Uri
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.k_2
import androidx.compose.foundation.lazy.l_2
import androidx.compose.foundation.lazy.q
import androidx.compose.ui.layout.L_2
import androidx.work.Clock
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTag
import callbacks.ResultCallback
import com.google.android.gms.internal.measurement.c_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.o_2
import factories.ObjectFactory
import playlist.MediaPlaylist
import serialization.Serializer
import text.Cue
import units.ScreenDensity
import upstream.DataInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TreeMap

@RunWith(RobolectricTestRunner::class)
class MultiHandlerTest {

    /**
     * Target type for parseJson: a no-argument constructor and var properties that the binder
     * fills in.
     */
    class Point { var x = 0; var label: String? = null }

    @Test
    fun gatewayConfigTagIsGatewayCoreWithBothFlagsOff() {
        assertEquals("gateway_core", GatewayConfig.config.tag)
        assertTrue(!GatewayConfig.config.logHeadEnabled && !GatewayConfig.config.borderEnabled)
    }

    @Test
    fun serializerCacheBuildsOncePerClass() {
        // Counts factory calls: three lookups over two classes must build exactly twice, which
        // proves the repeated String lookup came from the cache.
        var built = 0
        val cache = MultiHandler(ResultCallback { built++; object : Serializer {} })
        val first = cache.serializerFor(kotlin.reflect.c_2(String::class.java))
        assertSame(first, cache.serializerFor(kotlin.reflect.c_2(String::class.java)))
        cache.serializerFor(kotlin.reflect.c_2(Int::class.java))
        assertEquals(2, built)
    }

    @Test
    fun subRipTimelineFindsTheCueShownAtATime() {
        val cue = Cue("Hi")
        // Events at 1000 and 2000 show the cue and then Cue.NONE. The cue therefore covers 1000 up
        // to but not including 2000: 999 is before the first event and 2500 falls under the NONE
        // event, so both give nothing. findSegmentIndex gives 1 for 1000, the next event index,
        // and -1 for 2000, where no later event exists.
        val timeline = MultiHandler(0, longArrayOf(1000, 2000), arrayOf(cue, Cue.NONE))
        assertEquals(listOf(cue), timeline.findMatches(1000))
        assertEquals(listOf(cue), timeline.findMatches(1500))
        assertEquals(emptyList<Any>(), timeline.findMatches(2500))
        assertEquals(emptyList<Any>(), timeline.findMatches(999))
        assertEquals(1, timeline.findSegmentIndex(1000))
        assertEquals(-1, timeline.findSegmentIndex(2000))
        assertEquals(2000L, timeline.getEventTime(1))
        assertEquals(2, timeline.size2())
    }

    @Test
    fun addHeaderReplacesEveryPairOfTheName() {
        val headers = app.delivery.HeadersBuilder()
        // Names match without regard to case, so both the "A" and "a" pairs are removed; the new
        // pair is appended after "B" with its value trimmed to "x".
        headers.namesAndValues.addAll(listOf("A", "1", "a", "2", "B", "3"))
        val handler = MultiHandler(0, headers, null)
        handler.addHeader("a", " x ")
        assertEquals(listOf("B", "3", "a", "x"), headers.namesAndValues)
        // A value made only of a tab is refused with IllegalArgumentException instead of being
        // stored.
        val error = runCatching { handler.addHeader("b", "\t") }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun playlistParserKeepsOnlyTheFilteredSegments() {
        // listOf(1) is expected to select the segment at index 1, which is b.ts among the two
        // segments in the text below.
        val factory = MultiHandler(null, 6, listOf(1), false)
        val parser = factory.transform(playlist.MainPlaylist("http://localhost/"), null)
        val text = "#EXTM3U\n#EXTINF:4,\na.ts\n#EXTINF:4,\nb.ts\n"
        val result = parser.fetchData(Uri.parse("http://localhost/p.m3u8"), DataInput(text.byteInputStream())) as MediaPlaylist
        assertEquals(listOf("b.ts"), result.segments)
    }

    @Test
    fun parseJsonBindsFieldsThroughTheFactories() {
        val binder = MultiHandler(15, 0.toByte())
        (binder.secondary as HashMap<Any, Any>)[com.transsion.json.e_2("label")] = ObjectFactory { _, value, _ -> "<$value>" }
        val point = binder.parseJson(Point::class.java, """{"x": 3, "label": "p"}""") as Point
        assertEquals(3, point.x)
        assertEquals("<p>", point.label)
    }

    /**
     * Minimal BaseAd that records what onLoadSuccess receives, so the test can see whether any ads
     * arrived and how many.
     */
    class Ad : com.cloud.hisavana.sdk.BaseAd(5, "seat") {
        var delivered: List<*>? = null
        override fun onLoadSuccess(ads: List<com.cloud.hisavana.sdk.data.bean.response.AdsDTO?>?) { delivered = ads }
        override fun onLoadFinished(aAdsDTOList: List<com.cloud.hisavana.sdk.data.bean.response.AdsDTO?>?) {}
        override fun getAds() = emptyList<com.cloud.hisavana.sdk.data.bean.response.AdsDTO?>()
    }

    /**
     * Builds the dispatcher each type-12 handler is given, with an OfflineAdManager wrapped around
     * the ad.
     */
    private fun dispatcher(ad: com.cloud.hisavana.sdk.BaseAd) = com.cloud.hisavana.sdk.AdResultDispatcher().apply { adManager = com.cloud.hisavana.sdk.OfflineAdManager(ad) }

    @Test
    fun adResponseDeliversAtMostTheAdCount() {
        val ad = Ad().apply { adCount = 3 }
        // With adCount 3 and five results, only the first three reach onLoadSuccess.
        MultiHandler(12, dispatcher(ad), listOf(1, 2, 3, 4, 5)).onRun()
        assertEquals(listOf(1, 2, 3), ad.delivered)
        // An adStatus of 7 stops delivery entirely, so delivered stays null.
        val late = Ad().apply { adStatus = 7 }
        MultiHandler(12, dispatcher(late), listOf(1)).onRun()
        assertEquals(null, late.delivered)
        // An empty result list delivers nothing but moves onlineRequestStatus from 1 to 2.
        val empty = Ad().apply { onlineRequestStatus = 1 }
        MultiHandler(12, dispatcher(empty), emptyList<Any>()).onRun()
        assertEquals(2, empty.onlineRequestStatus)
        var heard: List<*>? = null
        val listener = object : listener.AdListenerBase() { override fun onAdsLoaded(ads: java.util.ArrayList<*>?) { heard = ads } }
        // The type-11 form hands its list straight to the listener's onAdsLoaded.
        MultiHandler(listener, 11, arrayListOf("n"), false).onRun()
        assertEquals(listOf("n"), heard)
    }

    @Test
    fun applyHandlersRunInKeyOrderAndUndoUnlessKept() {
        val order = mutableListOf<Int>()
        val state = androidx.lifecycle.m0_2(c_2("e", 0, hashMapOf("v" to 0)))
        fun handler(key: Int, result: Double) = o_2 { _, args ->
            order += key
            ((args[0] as com.google.android.gms.internal.measurement.T2_2).state.c as c_2).c["v"] = key
            g_2(result)
        }
        val handlers = MultiHandler(13, 0.toByte())
        (handlers.primary as TreeMap<Int, o_2>).apply { put(2, handler(2, 1.0)); put(1, handler(1, 2.0)) }
        handlers.applyHandlers(scripting.Scope(), state)
        assertEquals(listOf(1, 2), order)
        assertEquals(2, (state.c as c_2).c["v"])
    }

    @Test
    fun tagsForWorkSpecIdComeFromTheWorkDatabase() {
        // The executor runs each task inline and the clock is pinned to 0, so the inserts below
        // are done before the query runs.
        val db = WorkDatabase.create(org.robolectric.RuntimeEnvironment.getApplication(), { it.run() }, object : Clock {
            override fun currentTimeMillis() = 0L
        }, true)
        db.workSpecDao().insertWorkSpec(WorkSpec("w1", "Worker"))
        db.workTagDao().insert(WorkTag("t1", "w1"))
        db.workTagDao().insert(WorkTag("t2", "w1"))
        val dao = MultiHandler(db as WorkDatabase_Impl)
        // Tags are compared as a set because the query's row order is not part of the contract; a
        // null id yields an empty list.
        assertEquals(setOf("t1", "t2"), dao.getTagsForWorkSpecId("w1").toSet())
        assertEquals(emptyList<String>(), dao.getTagsForWorkSpecId(null))
    }

    @Test
    fun snapOffsetsFollowTheVisibleItems() {
        val info = k_2().apply {
            j = listOf(l_2(0, -40, 100), l_2(1, 60, 120), l_2(2, 180, 140))
            n = Orientation.Vertical
            q = object : L_2 { override fun getWidth() = 300; override fun getHeight() = 500 }
            h = ScreenDensity(1f)
        }
        // The expected results of i are -40 and 60, the second constructor argument of the first
        // two items, so changing that item list changes these assertions.
        val snap = MultiHandler(0, androidx.compose.foundation.gestures.snapping.g_2 { _, _, _, _, _, _ -> 0f }, q(info))
        assertEquals(-880f, snap.f(0f, -1000f))
        assertEquals(60f, snap.i(1000f))
        assertEquals(-40f, snap.i(-1000f))
        assertEquals(-40f, snap.i(10f))
    }

    @Test
    fun backfillIsScheduledOnTheQueue() {
        val scheduled = mutableListOf<Any>()
        // Overrides enqueueAfterDelay to capture the timer id and delay instead of scheduling
        // anything, so start() can be checked without running a backfill.
        val queue = object : queue.TaskQueue() {
            override fun enqueueAfterDelay(id: com.google.firebase.firestore.util.AsyncQueue.TimerId, delay: Long, task: Runnable) {
                scheduled.addAll(listOf(id, delay))
            }
        }
        MultiHandler(0, null, queue).start()
        assertEquals(listOf(com.google.firebase.firestore.util.AsyncQueue.TimerId.INDEX_BACKFILL, app.delivery.Backfiller.startDelay), scheduled)
    }

    @Test
    fun codecFactoryStartsTheNamedCodecOnItsThreads() {
        // Robolectric's ShadowMediaCodec creates codecs only for types that have been registered,
        // so a raw-audio decoder is added before the factory asks for it.
        org.robolectric.shadows.ShadowMediaCodec.addDecoder("audio/raw",
            org.robolectric.shadows.ShadowMediaCodec.CodecConfig(64, 64) { _, _ -> })
        val info = com.google.android.exoplayer2.mediacodec.MediaCodecInfo.newInstance("audio/raw", "audio/raw", "audio/raw", null, false, false, false, false, false)
        val format = android.media.MediaFormat.createAudioFormat("audio/raw", 44100, 2)
        val adapter = MultiHandler(1).createCodec(codec.CodecConfiguration(info, format, null, null))
        // Both worker threads must be alive once createCodec returns; release() is called only
        // after they have been checked.
        assertTrue(adapter.initialized && adapter.callbackThread.isAlive && adapter.queueingThread.isAlive)
        adapter.release()
    }
}
