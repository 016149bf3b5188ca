/*
 * Drives SwitchedTaskRunnable, which takes a target, an integer kind and two arguments and, in
 * run, does the one action chosen by the kind. Each test builds the target a kind expects and
 * checks the effects. The effects covered are target id allocation, player and snapshot events, an
 * image download cached on disk, a disclaimer view, ad SDK listener calls and JavaScript
 * evaluation, view creation, and a failing emoji font load. Tests whose work is posted idle the
 * main looper before asserting.
 */
package app.delivery

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.cloud.hisavana.net.RequestParams
import com.cloud.hisavana.sdk.api.view.AdDisclaimerView
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.google.android.exoplayer2.*
import com.google.common.collect.R0_2
import com.google.firebase.firestore.local.QueryPurpose
import com.sun.net.httpserver.HttpServer
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import download.DownloadCallback
import emoji.EmojiFontLoader
import loader.LoadCallback
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import source.*
import ui.*
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class SwitchedTaskRunnableTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Builds the runnable and runs it at once on the test thread, so any effect not posted
     * elsewhere is visible on return.
     */
    private fun run(target: Any?, kind: Int, payload: Any?, extra: Any?) = SwitchedTaskRunnable(target, kind, payload, extra).run()

    @Test
    fun targetIdsAdvanceByTwoAndRaiseTheMetadata() {
        // The generator starts at 4. Kind 0 is expected to hand out 4 and advance it by two to 6.
        val generator = LocalStore.IdGenerator(4)
        val cache = TargetCache().apply { highestTargetId = 2; highestListenSequenceNumber = 100; targetCount = 1 }
        val holder = TargetHolder()
        run(LocalStore(generator, LocalStore.Persistence(LocalStore.ReferenceDelegate(77)), cache), 0, holder, null)
        assertEquals(4, holder.targetId)
        assertEquals(6, generator.b)
        assertEquals(QueryPurpose.LISTEN, cache.targets[4]!!.purpose)
        // The written metadata raises the highest target id from 2 to the new 4, keeps listen
        // sequence 100 and carries target count 2, one more than the starting 1.
        assertEquals(listOf(4L, 100L, 2L), cache.writtenMetadata)
    }

    @Test
    fun playerEventsReachTheirListeners() {
        val period = MediaPeriodId("p")
        val seen = ArrayList<Any?>()
        val listener = object : SourceEventListener {
            override fun onMediaLoadData(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData?) {
                seen.addAll(listOf(windowIndex, mediaPeriodId, mediaLoadData))
            }
        }
        val data = MediaLoadData(1)
        // Kind 1 passes the dispatcher's window index 3 and period along with the load data, in
        // that order.
        run(SourceEventDispatcher(3, period), 1, listener, data)
        assertEquals(listOf(3, period, data), seen)

        val first = MediaPeriodId("a")
        val second = MediaPeriodId("b")
        val timeline = object : Timeline() {
            override fun getWindowCount() = 0
            override fun getWindow(index: Int, window: Window, defaultPositionProjectionUs: Long) = window
            override fun getPeriodCount() = 2
            override fun getPeriod(index: Int, period: Period, setIds: Boolean) = period
            override fun getIndexOfPeriod(uid: Any) = listOf("a", "b").indexOf(uid)
            override fun getUidOfPeriod(index: Int) = listOf("a", "b")[index]
        }
        val collector = b0_2(E_2(timeline, "b"))
        // Kind 4 loads the given list into the queue. The tracker is expected to report first as
        // playing and the extra argument second as current, and to find both periods in the
        // timeline through getIndexOfPeriod.
        run(collector, 4, R0_2(listOf(first, second)), second)
        val tracker = collector.c.periodQueueTracker
        assertEquals(listOf(first, second), tracker.mediaPeriodQueue)
        assertEquals(first, tracker.playingMediaPeriod)
        assertEquals(second, tracker.currentMediaPeriod)
        assertEquals(listOf(first, second), tracker.periodsInTimeline)

        val snapshots = ArrayList<Any?>()
        val snapshotListener = com.google.firebase.firestore.core.b_2 { value, _ -> snapshots.add(value) }
        run(snapshotListener, 5, "v1", null)
        // Once c is set, kind 5 drops the value, so only v1 is delivered.
        snapshotListener.c = true
        run(snapshotListener, 5, "v2", null)
        assertEquals(listOf("v1"), snapshots)
    }

    /**
     * Records each callback as text, so the test can tell a network fetch, a cache hit and a file
     * delivery apart.
     */
    private class Download : DownloadCallback() {
        val results = ArrayList<String>()
        override fun onSuccess(code: Int, bytes: ByteArray?) { results.add("$code ${String(bytes!!)}") }
        override fun onCacheFile(path: String?, code: Int, bytes: ByteArray?) { results.add("file $code ${String(bytes!!)}") }
        override fun onFailure(code: Int, bytes: ByteArray?, error: Throwable?) { results.add("fail $code") }
    }

    @Test
    fun imageComesFromTheServerThenFromTheDiskCache() {
        var hits = 0
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ad.png") { exchange ->
            hits++
            val body = "png!".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val folder = Files.createTempDirectory("images").toString()
            val request = okhttp3.B_2(okhttp3.B_2.Url("http://127.0.0.1:${server.address.port}/ad.png"))
            val download = Download()
            // The first run fetches from the server with code 200. The second is served from the
            // folder with 250. The third, with direct set, reports through onCacheFile, so the
            // server sees a single hit.
            for (direct in listOf(false, false, true)) {
                // Kind 2 reads its RequestParams from the ObjectRef, and their folder is where the
                // downloaded bytes are kept.
                run(Ref.ObjectRef<RequestParams>().apply { element = RequestParams(true, folder, direct) }, 2, request, download)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(listOf("200 png!", "250 png!", "file 250 png!"), download.results)
            assertEquals(1, hits)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun disclaimerIsLaidOutAndShown() {
        val disclaimer = AdDisclaimerView(app).apply { visibility = View.GONE }
        // Kind 3 copies displayRule into the disclaimer text, turns its sign on and makes it
        // visible, although it starts GONE.
        run(ConstraintLayout(app), 3, disclaimer, AdsDTO().apply { displayRule = "Ad by Shop" })
        assertEquals("Ad by Shop", disclaimer.text.toString())
        assertTrue(disclaimer.showsSign)
        assertEquals(View.VISIBLE, disclaimer.visibility)
        // without a disclaimer view there is nothing to lay out or show
        run(ConstraintLayout(app), 3, null, AdsDTO())
    }

    @Test
    fun unityCallbacksReachTheirListeners() {
        val seen = ArrayList<String>()
        val loadListener = object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String?) {}
            override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) { seen.add("$placementId $error $message") }
        }
        val initListener = object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {}
            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) { seen.add("$error $message") }
        }
        // Kind 6 reports a load failure with the state's placement id, error and message. Kind 7
        // reports an initialization failure. Kind 8 evaluates the string as JavaScript in the
        // WebView.
        run(LoadOperationState("inter", loadListener), 6, UnityAds.UnityAdsLoadError.NO_FILL, "none")
        run(initListener, 7, UnityAds.UnityAdsInitializationError.INVALID_ARGUMENT, "bad id")
        val webView = com.unity3d.services.core.webview.WebView(app)
        run(webView, 8, "window.ready()", null)
        assertEquals(listOf("inter NO_FILL none", "INVALID_ARGUMENT bad id"), seen)
        assertEquals("window.ready()", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun createdViewIsStoredAndShown() {
        val group = FrameLayout(app)
        val state = ItemState(Container(group))
        val banner = View(app)
        // Kind 9 stores the event id in the state, keeps the created view under its viewId 7 and
        // adds it as the container's first child.
        run(ItemBinder(ItemBinder.Holder(state)), 9, "event-1", object : Item {
            override fun createView() = banner
            override fun viewId() = 7
        })
        assertEquals("event-1", state.eventId)
        assertEquals(banner, state.container.registry.viewStore.views[7])
        assertEquals(banner, group.getChildAt(0))
    }

    @Test
    fun emojiFontLoadFailsWithoutAFontProvider() {
        val failures = ArrayList<Throwable?>()
        // A pool that may grow to one thread, handed to the loader so that the test can check it
        // gets shut down.
        val executor = ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, LinkedBlockingQueue())
        run(EmojiFontLoader(app), 10, object : LoadCallback {
            override fun onLoaded(metadataRepo: androidx.emoji2.text.MetadataRepo) {}
            override fun onFailed(throwable: Throwable?) { failures.add(throwable) }
        }, executor)
        // No font provider is present under Robolectric, so onFailed is expected to receive
        // exactly one error with this message, and the executor must be shut down afterwards.
        assertEquals("EmojiCompat font provider not available on this device.", failures.single()!!.message)
        assertTrue(executor.isShutdown)
    }
}
