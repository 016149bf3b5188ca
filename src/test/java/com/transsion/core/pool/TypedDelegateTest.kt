/*
 * Tests TypedDelegate, which takes a target object and an int and is used here with several kinds
 * of target. The targets are a task pool, a bridged HTTP call turned into a response, a request
 * body written to JSON, and load listeners for DASH manifest and RTSP loads. Each test builds its
 * target directly, calls the delegate method, then checks the target's state or the returned
 * value. Settings that a test changes process-wide are restored in a finally block.
 */
package com.transsion.core.pool

import adrequest.AdRequestInfo
import android.net.Uri
import android.util.JsonWriter
import com.cloud.hisavana.protocol.okhttptransport.BridgedCall
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.dash.manifest.Period
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.internal.ads.B6
import com.google.android.gms.internal.ads.a7
import com.google.common.util.concurrent.Futures
import config.AdConfig
import dash.DashSource
import manifest.MediaManifest
import okhttp3.Request
import okio.A_2
import org.chromium.net.UrlResponseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rtsp.DataLoadable
import rtsp.LoaderWrapper
import rtsp.RtspPeriod
import upstream.ParsingTask
import upstream.TaskLoader
import java.io.IOException
import java.io.StringWriter
import java.net.BindException
import java.net.Socket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TypedDelegateTest {

    /**
     * A fixed UrlResponseInfo: the URL is the last entry of the chain, the status text is built
     * from the code, and there are no headers.
     */
    private class Info(private val chain: List<String>, private val code: Int) : UrlResponseInfo() {
        override fun getUrl() = chain.last()
        override fun getUrlChain() = chain
        override fun getHttpStatusCode() = code
        override fun getHttpStatusText() = "status $code"
        override fun getAllHeadersAsList() = emptyList<Map.Entry<String, String>>()
        override fun getAllHeaders() = emptyMap<String, List<String>>()
        override fun wasCached() = false
        override fun getNegotiatedProtocol() = "h2"
        override fun getProxyServer() = ""
        override fun getReceivedByteCount() = 0L
    }

    /**
     * Builds a BridgedCall whose callback already holds completed futures for the final info and a
     * two-byte body, plus the given redirect infos, so toResponse needs no network.
     */
    private fun call(redirects: List<UrlResponseInfo>, info: UrlResponseInfo) =
        BridgedCall(BridgedCall.Owner(), Request.Builder().url("https://a.example/").build()).apply {
            callback.responseInfo = Futures.immediateFuture(info)
            callback.bodySource = Futures.immediateFuture(A_2(byteArrayOf(1, 2)))
            callback.redirects.addAll(redirects)
        }

    @Test
    fun poolIsOneInstanceThatRunsTasks() {
        // getInstance hands out one shared pool, and its execute runs the task, which the latch
        // confirms within five seconds.
        assertSame(TypedDelegate.getInstance(), TypedDelegate.getInstance())
        val done = CountDownLatch(1)
        TypedDelegate.getInstance().execute { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // With a null target, the pool must drop the task, since running it would throw.
        TypedDelegate(null, 0).execute { throw AssertionError("a delegate-less pool runs nothing") }
    }

    @Test
    fun queryInfoRunsInPlaceUnlessBothSwitchesSendItToTheBackground() {
        val context = RuntimeEnvironment.getApplication()
        val threads = mutableListOf<Thread>()
        val done = CountDownLatch(2)
        // Records the thread each failure arrives on. Reaching onSuccess would fail the test.
        val callback = object : QueryCallback {
            override fun onSuccess(queryInfo: Any?) = throw AssertionError()
            override fun onFailure(message: String) { threads += Thread.currentThread(); done.countDown() }
        }
        // With neither setting on, the failure is delivered on the calling thread before loadAd
        // returns.
        TypedDelegate.loadAd(context, AdFormat.BANNER, AdRequestInfo(null), callback)
        assertSame(Thread.currentThread(), threads.single())
        // With a7.j.a and the B6.Xa flag both set, the failure must arrive on another thread.
        a7.j.a = true
        AdConfig.INSTANCE.flags[B6.Xa] = true
        try {
            TypedDelegate.loadAd(context, AdFormat.BANNER, AdRequestInfo(null), callback)
            assertTrue(done.await(5, TimeUnit.SECONDS))
            assertNotEquals(Thread.currentThread(), threads[1])
        } finally {
            a7.j.a = false
            AdConfig.INSTANCE.flags.clear()
        }
    }

    @Test
    fun responseLinksEachRedirectOldestFirst() {
        val chain = listOf("https://a.example/", "https://b.example/", "https://c.example/")
        // Redirects are given oldest first: a 302 with chain [a], a 301 with chain [a, b], then
        // the final 200 with chain [a, b, c]. The assertions walk back through j from the final
        // response to the 301 at b, then to the 302 at a, with nothing before it.
        val response = TypedDelegate(call(listOf(Info(chain.take(1), 302), Info(chain.take(2), 301)), Info(chain, 200)), 20).toResponse()
        assertEquals(200, response.b)
        assertEquals("https://c.example/", response.a.url.toString())
        assertEquals(listOf(1.toByte(), 2.toByte()), response.g.a.toList())
        assertEquals("https://b.example/", response.j.a.url.toString())
        assertEquals(301, response.j.b)
        assertNull(response.j.g)
        assertEquals("https://a.example/", response.j.j.a.url.toString())
        assertNull(response.j.j.j)
        // A single redirect for a three-URL final chain does not line up, so toResponse must throw
        // IllegalArgumentException. Here the target is replaced through delegate after
        // construction.
        val mismatched = TypedDelegate(Any(), 20).apply { delegate = call(listOf(Info(chain.take(1), 302)), Info(chain, 200)) }
        assertTrue(runCatching { mismatched.toResponse() }.exceptionOrNull() is IllegalArgumentException)
    }

    /**
     * Wraps writeTo in an outer object so the result is a complete JSON string.
     */
    private fun written(body: ByteArray) = StringWriter().also { out ->
        JsonWriter(out).apply { beginObject(); TypedDelegate(body, 0).writeTo(this); endObject(); close() }
    }.toString()

    @Test
    fun requestBodyIsWrittenInlineOrAsTheDigestOfItsBase64() {
        // Three bytes are written inline as the Base64 text "AQID", with the trailing newline that
        // flag 0 (DEFAULT) adds, together with bodylength 3.
        assertEquals("{\"params\":{\"body\":\"AQID\\n\",\"bodylength\":3}}", written(byteArrayOf(1, 2, 3)))
        // 10000 bytes are instead written as the MD5 hex of their Base64 text, while bodylength
        // stays the raw byte count.
        val big = ByteArray(10000)
        val expected = java.security.MessageDigest.getInstance("MD5")
            .digest(android.util.Base64.encodeToString(big, 0).toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals("{\"params\":{\"bodydigest\":\"$expected\",\"bodylength\":10000}}", written(big))
    }

    /**
     * Records the flag of each processManifest call instead of processing the manifest, and gives
     * ParsingTask a real DefaultDataSource.
     */
    class Dash : DashSource() {
        init { dataSource = DefaultDataSource.Factory(RuntimeEnvironment.getApplication()).createDataSource() }
        val processed = mutableListOf<Boolean>()
        override fun processManifest(scheduleRefresh: Boolean) { processed += scheduleRefresh }
    }

    /**
     * Builds one period per start time, with a null id and no adaptation sets.
     */
    private fun manifest(starts: List<Long>, dynamic: Boolean = false, timing: MediaManifest.UtcTiming? = null) =
        MediaManifest(starts.map { Period(null, it, emptyList()) }, dynamic, 0, null, timing)

    private fun loaded(source: DashSource, newManifest: MediaManifest) {
        val task = ParsingTask(source.dataSource, Uri.parse("https://m.example/a.mpd"), 4, null)
        task.result = newManifest
        // Reports the task as completed with 5000 as the elapsed realtime and 200 as the load
        // duration.
        TypedDelegate(source, 9).onLoadCompleted(task, 5000, 200)
    }

    @Test
    fun dashManifestLoadsShiftPeriodIdsAndResolveTheClock() {
        val source = Dash()
        // Direct UTC timing: a server time of 10 s minus an elapsed time of 5000 ms gives an
        // offset of 5000 ms. The load start is 5000 − 200 = 4800.
        loaded(source, manifest(listOf(0), true, MediaManifest.UtcTiming("urn:mpeg:dash:utc:direct:2014", "1970-01-01T00:00:10Z")))
        assertEquals(10000L - 5000L, source.elapsedRealtimeOffset)
        assertEquals(4800L, source.manifestLoadStartTimestamp)
        // The old manifest has periods starting at 0, 10 and 20, with first id 5.
        source.manifest = manifest(listOf(0, 10, 20))
        source.firstPeriodId = 5
        // The new manifest starts at 15, so the periods at 0 and 10 are dropped, and the first id
        // moves from 5 to 5 + 2 = 7.
        loaded(source, manifest(listOf(15, 30)))
        assertEquals(7, source.firstPeriodId)
        // Both completed loads end in processManifest(true).
        assertEquals(listOf(true, true), source.processed)
        val fresh = Dash()
        // An http-iso timing element makes the source start a ParsingTask for the timing URL
        // instead of resolving the clock in place.
        loaded(fresh, manifest(listOf(0), true, MediaManifest.UtcTiming("urn:mpeg:dash:utc:http-iso:2014", "https://t.example/")))
        assertEquals(Uri.parse("https://t.example/"), (fresh.loader.started.single() as ParsingTask).dataSpec.uri)

        val retry = TypedDelegate(source, 9)
        val task = ParsingTask(source.dataSource, Uri.EMPTY, 4, null)
        // A malformed-manifest ParserException is fatal and is not retried.
        assertSame(TaskLoader.DONT_RETRY_FATAL, retry.onLoadError(task, ParserException.createForMalformedManifest(null, null), 1))
        // Other errors are retried later: attempt 3 waits 2000 ms, and attempt 9 is held at 5000
        // ms.
        assertEquals(2000L, retry.onLoadError(task, IOException("x"), 3).retryDelayMs)
        assertEquals(5000L, retry.onLoadError(task, IOException("x"), 9).retryDelayMs)
    }

    @Test
    fun rtspErrorsAreKeptAndATransportRebuildReplacesLiveLoaders() {
        val period = RtspPeriod().apply { channelFactory = Any() }
        val listener = TypedDelegate(period, 0)
        val track = DataLoadable.Track(Uri.parse("rtsp://r.example/t1"))
        val loadable = DataLoadable(track)
        // While the period is not yet prepared, the error is kept as its preparationError.
        listener.onLoadError(loadable, IOException("early"), 1)
        assertEquals("early", period.preparationError.message)
        period.prepared = true
        // Once the period is prepared, a BindException cause is retried three times and refused
        // the fourth time.
        repeat(3) { assertSame(TaskLoader.RETRY, listener.onLoadError(loadable, IOException(BindException()), 1)) }
        assertSame(TaskLoader.DONT_RETRY, listener.onLoadError(loadable, IOException(BindException()), 1))
        // Any other IOException becomes the playbackException, and its message names the track's
        // URI.
        listener.onLoadError(loadable, IOException("lost"), 1)
        assertTrue(period.playbackException.message!!.contains("rtsp://r.example/t1"))

        // One live wrapper and one already canceled wrapper, with only the live one's load info
        // selected.
        val live = LoaderWrapper(period, track, 0, null)
        val canceled = LoaderWrapper(period, track, 1, null).apply { cancel() }
        period.loaderWrappers.addAll(listOf(live, canceled))
        period.selectedLoadInfos.add(live.loadInfo)
        // A client whose socket opening always fails, so the rebuild records a playback error with
        // "refused" as its cause.
        period.client = object : RtspPeriod.Client(track.uri, listener) {
            override fun openSocket(uri: Uri): Socket = throw IOException("refused")
        }
        // Cleared so that the assertion below sees only an error raised by this rebuild.
        period.playbackException = null
        // Completing a load while nothing is buffered switches the period to TCP. Each live
        // wrapper is canceled and replaced in place, canceled ones are kept, and the selected load
        // info is swapped for the new wrapper's.
        listener.onLoadCompleted(live.loadInfo.loadable, 0, 0)
        assertTrue(period.usingTcp)
        assertTrue(period.playbackException.cause!!.message == "refused")
        assertTrue(live.canceled)
        val rebuilt = period.loaderWrappers[0] as LoaderWrapper
        assertTrue(rebuilt !== live && rebuilt.loading)
        assertSame(canceled, period.loaderWrappers[1])
        assertSame(rebuilt.loadInfo, period.selectedLoadInfos.single())
        // Once data has buffered only the owning loader is canceled.
        period.bufferedPositionUs = 1
        listener.onLoadCompleted(rebuilt.loadInfo.loadable, 0, 0)
        assertTrue(rebuilt.canceled)
    }

}
