/*
 * Drives TaskRunner through its numbered cases, one test per area. Each test builds the case's
 * arguments, calls run() and checks the side effect: stored preferences, a callback, a toast, a
 * signal queue, a content provider or an HTTP request. AdStore backs the offline-ad cases with an
 * in-memory SQLite database reached through a content URI. drainTaskExecutor waits for
 * TaskExecutor before rows are read back.
 */
package ads.click

import adcore.AdPreferences
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Base64
import android.webkit.WebView
import app.result.TaskExecutor
import app.runtime.SignalResult
import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil
import com.cloud.hisavana.sdk.OfflineAdManager
import com.cloud.hisavana.sdk.TrackingListener
import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO
import com.google.android.gms.ads.nonagon.signalgeneration.a_2
import com.google.android.gms.ads.nonagon.signalgeneration.k_2
import com.google.android.gms.ads.nonagon.signalgeneration.n_2
import com.google.android.gms.ads.nonagon.signalgeneration.t_2
import com.google.android.gms.ads.nonagon.signalgeneration.u_2
import com.google.android.gms.ads.nonagon.signalgeneration.y_2
import com.google.android.gms.internal.ads.Nj
import com.google.android.gms.internal.ads.eu
import com.google.android.gms.internal.ads.hp
import com.google.android.gms.internal.ads.ij
import com.google.android.gms.internal.measurement.N1_2
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import constraints.ConstraintController
import executor.SerialExecutor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import signals.SignalsCallback
import trackers.ConstraintTracker
import ui.ToastHelper
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun adPreferencesTakeTheStoredValuesAndKeepTheOthers() {
        // commit() writes synchronously, so the runner sees these values. The settings string is
        // not valid JSON.
        context.getSharedPreferences("admob", 0).edit()
            .putBoolean("use_https", false).putInt("version_code", 7).putString("native_advanced_settings", "{bad").commit()
        // contentUrlHashes has no stored value, and the stored settings text fails to parse, so
        // both should keep these preset values.
        val preferences = AdPreferences().apply { contentUrlHashes = "kept"; nativeAdvancedSettings = JSONObject("{\"a\":1}") }
        TaskRunner(3, preferences, context).run()
        assertEquals(listOf(false, 7, "kept", 1), listOf(preferences.useHttps, preferences.versionCode, preferences.contentUrlHashes, preferences.nativeAdvancedSettings.getInt("a")))
        assertTrue(preferences.loaded)
        // The parse failure is logged rather than thrown.
        assertTrue(ShadowLog.getLogs().any { it.msg == "Could not convert native advanced settings to json object" })
    }

    @Test
    fun signalsReachTheCallbackAsJsonElseTheError() {
        val got = mutableListOf<String>()
        val callback = object : SignalsCallback {
            override fun onSignalsCollected(signals: String) { got += "ok:$signals" }
            override fun onSignalsCollectionFailed(errorMessage: String) { got += "failed:$errorMessage" }
        }
        fun result(map: HashMap<String, String>, error: String?) = SignalResult().apply { signals = map; errorMessage = error }
        // A non-empty map is sent as JSON and its error is ignored. An empty map with an error
        // reports failure. An empty map with a null error still counts as success, with an empty
        // string.
        TaskRunner(6, callback, result(hashMapOf("k" to "v"), "ignored")).run()
        TaskRunner(6, callback, result(hashMapOf(), "no fill")).run()
        TaskRunner(6, callback, result(hashMapOf(), null)).run()
        assertEquals(listOf("ok:{\"k\":\"v\"}", "failed:no fill", "ok:"), got)
    }

    @Test
    fun theSerialExecutorGoesOnAfterATaskThrows() {
        val backing = ArrayDeque<Runnable>()
        // The backing executor only records runnables, so the test decides when each one runs.
        val serial = SerialExecutor { backing.add(it) }
        var ran = false
        serial.execute { throw IllegalStateException("boom") }
        serial.execute { ran = true }
        // Two tasks were submitted but only one was handed to the backing executor, so the second
        // waits until the first ends.
        assertEquals(1, backing.size)
        assertThrows(IllegalStateException::class.java) { backing.removeFirst().run() }
        // The first task threw, yet the second was still handed on, so a failure does not stall
        // the queue.
        backing.removeFirst().run()
        assertTrue(ran)
    }

    @Test
    fun oneToastIsReusedForEachMessage() {
        TaskRunner(2, "first", context).run()
        val toast = ToastHelper.toast
        TaskRunner(2, "second", context).run()
        // The same Toast object is reused, with its text replaced by the latest message.
        assertSame(toast, ToastHelper.toast)
        assertEquals("second", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun latencyIsRecordedAndTrackerStateReachesEachController() {
        val timings = Nj()
        // Robolectric's clock does not move on its own, so the time since the passed start is
        // exactly 250 ms. It is stored as text under cld_r.
        TaskRunner(0, timings, SystemClock.elapsedRealtime() - 250).run()
        assertEquals("250", timings.params["cld_r"])

        val heard = mutableListOf<Any?>()
        // Only the second controller has a listener, but both should take the tracker's state.
        val controllers = arrayListOf(ConstraintController(), ConstraintController().apply { listener = ConstraintController.Listener { heard += it } })
        TaskRunner(5, controllers, ConstraintTracker().apply { currentState = "charging" }).run()
        assertEquals(listOf("charging", "charging"), controllers.map { it.currentValue })
        // The state is heard once, from the one controller with a listener.
        assertEquals(listOf<Any?>("charging"), heard)
    }

    @Test
    fun signalsGoToTheQueueHeadAndToTheDiskCache() {
        // The queue starts with one old signal.
        val generator = k_2().apply { f.a.add(eu(ij("old"))) }
        TaskRunner(23, generator, arrayOf(ij("new"))).run()
        // An array holding only null adds nothing, so the queue stays at two entries.
        TaskRunner(23, generator, arrayOfNulls<ij>(1)).run()
        // The newer signal sits ahead of the old one.
        assertEquals(listOf("new", "old"), generator.f.a.map { it.signal.value })

        val manager = n_2(y_2(context))
        TaskRunner(24, u_2(manager, "key1"), t_2("p=1", mapOf("s" to "v"), "resp")).run()
        // Same request as above, but with an empty response string.
        TaskRunner(24, u_2(manager, "key2"), t_2("p=1", mapOf("s" to "v"), "")).run()
        // The entry is stored as JSON. sr holds the params and the signal dictionary, rs holds the
        // URL-safe Base64 of the response, and ts_ms is present.
        val stored = context.getSharedPreferences("signal_cache", 0)
        val json = JSONObject(stored.getString("key1", null)!!)
        assertEquals("p=1", json.getJSONObject("sr").getString("params"))
        assertEquals("v", json.getJSONObject("sr").getJSONObject("signal_dictionary").getString("s"))
        assertEquals("resp", String(Base64.decode(json.getString("rs"), Base64.URL_SAFE)))
        assertTrue(json.has("ts_ms"))
        // An empty response leaves nothing stored under its key.
        assertTrue(!stored.contains("key2"))
    }

    @Test
    fun aClickGetsItsSignalsAppendedWhenItCan() {
        val pinged = mutableListOf<String>()
        // The pinger is swapped for a lambda that records each URL, so no request leaves the test.
        val jsInterface = a_2(context, WebView(context), hp("sig"), hp("ms")).apply { i = a_2.ClickPinger { url, _, _ -> pinged += url } }
        TaskRunner(25, jsInterface, "https://ad.example/c?x=1").run()
        TaskRunner(25, jsInterface, "https://ad.example/c?ms=1").run()
        // A URL without an ms parameter gets &ms=0x0 appended after its existing query. One that
        // already has ms is passed on unchanged.
        assertEquals(listOf("https://ad.example/c?x=1&ms=0x0", "https://ad.example/c?ms=1"), pinged)
    }

    /** Hisavana's store: its provider takes whole SQL statements as the selection. */
    class AdStore : ContentProvider() {
        /**
         * The in-memory database is created in onCreate, which Robolectric calls when it sets the
         * provider up.
         */
        lateinit var db: SQLiteDatabase
        override fun onCreate() = true.also {
            db = SQLiteDatabase.create(null)
            db.execSQL("CREATE TABLE adList (codeSeatId TEXT, is_offline_ad INTEGER, ad_request_ver INTEGER, ad_bean TEXT)")
            db.execSQL("CREATE TABLE config (codeSeatId TEXT, version INTEGER)")
        }
        /**
         * The uri, projection and sort are ignored. A null selection throws at the !!.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor = db.rawQuery(selection!!, args)
        /**
         * Every insert lands in adList whatever the uri, and the given uri is returned as is.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = uri.also { db.insert("adList", null, values) }
        /**
         * Delete also executes the selection as SQL with its args and always reports zero rows.
         * args must not be null.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0.also { db.execSQL(selection!!, arrayOf<Any?>(*args!!)) }
        /**
         * Updates always go to the config table.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = db.update("config", values, selection, args)
        override fun getType(uri: Uri) = null
    }

    /**
     * Queues a marker task on TaskExecutor and waits up to 10 seconds for it to run, so results
     * are read only after the executor reaches this point.
     */
    private fun drainTaskExecutor() {
        val latch = CountDownLatch(1)
        TaskExecutor.instance.execute { latch.countDown() }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun offlineAdsAreCountedStoredAndCleanedThroughTheProvider() {
        val store = Robolectric.setupContentProvider(AdStore::class.java, "hisavana.test")
        val uri = Uri.parse("content://hisavana.test/adList")
        val gson = Gson()
        fun ad(json: String) = gson.fromJson(json, AdsDTO::class.java)
        fun row(seat: String, offline: Int, ver: Int, bean: String?) = store.insert(uri, ContentValues().apply {
            put("codeSeatId", seat); put("is_offline_ad", offline); put("ad_request_ver", ver); put("ad_bean", bean)
        })
        // Five s1 rows differ in one respect each: one is plain, one expired long ago, one has an
        // empty bean, one expires in a minute, and one has request version 1 rather than 2.
        row("s1", 1, 2, gson.toJson(ad("""{"codeSeatId":"s1"}""")))
        row("s1", 1, 2, gson.toJson(ad("""{"codeSeatId":"s1","expireTime":1}""")))
        row("s1", 1, 2, "")
        row("s1", 1, 2, gson.toJson(ad("""{"codeSeatId":"s1","expireTime":${System.currentTimeMillis() + 60000}}""")))
        row("s1", 1, 1, gson.toJson(ad("""{"codeSeatId":"s1"}""")))
        val seat = ConfigCodeSeatDTO().apply { codeSeatId = "s1" }
        TaskRunner(19, seat, N1_2().apply { b = uri }).run()
        // Of the five rows, only two count toward the seat's local offline cache.
        assertEquals(2, seat.localOfflineAdCacheCount)

        // The table is emptied before the save case. The one row added next has a "{}" bean marked
        // online.
        store.db.execSQL("DELETE FROM adList")
        row("s2", 0, 1, "{}")
        // The offline ad's image file is written at the path DiskLruCacheUtil gives for its URL.
        val image = File(DiskLruCacheUtil.getCachePath(2, "http://img/1")).apply { parentFile!!.mkdirs(); writeText("png") }
        val manager = OfflineAdManager().apply { target = uri }
        val online = ad("""{"codeSeatId":"s2","source":1,"uuid":"on"}""")
        val offline = ad("""{"codeSeatId":"s2","offlineAd":true,"adImgUrl":"http://img/1","uuid":"off"}""")
        TaskRunner(20, arrayListOf(online, offline), manager).run()
        // Rows are read only after TaskExecutor reaches a later task.
        drainTaskExecutor()
        // Each row reads back as the bean's uuid followed by its is_offline_ad flag.
        val rows = store.db.rawQuery("SELECT ad_bean, is_offline_ad FROM adList", null).use { c ->
            generateSequence { if (c.moveToNext()) gson.fromJson(c.getString(0), AdsDTO::class.java).uuid + c.getInt(1) else null }.toList()
        }
        // The "{}" row is gone. The offline ad appears twice with flag 1, and the online one
        // appears once with flag 0.
        assertEquals(listOf("off1", "on0", "off1"), rows)
        image.delete()

        store.db.execSQL("INSERT INTO config VALUES ('s2', 1)")
        // Case 18 updates the config table through the provider, raising version 1 to 2.
        TaskRunner(18, ContentValues().apply { put("version", 2) }, N1_2().apply { b = uri }).run()
        assertEquals(2L, store.db.compileStatement("SELECT version FROM config").simpleQueryForLong())
    }

    @Test
    fun aCachedH5PageReachesTheHandler() {
        // Only "page" has a cached file; "missing" has none.
        File(DiskLruCacheUtil.getCachePath(1, "page")).apply { parentFile!!.mkdirs(); writeText("<html/>") }
        val got = mutableListOf<Pair<String?, String?>>()
        val handler = object : Handler(Looper.getMainLooper()) {
            // Key 1 carries the page content, and load_offline_H5_res carries the name that was
            // asked for.
            override fun handleMessage(msg: Message) { got += msg.data.getString("1") to msg.data.getString("load_offline_H5_res") }
        }
        TaskRunner(handler, "page").run()
        TaskRunner(handler, "missing").run()
        // The messages are posted to the main looper, which Robolectric holds until it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // A missing file yields an empty string rather than null.
        assertEquals(listOf("<html/>" to "page", "" to "missing"), got)
    }

    @Test
    fun aStoredTrackingUrlIsSent() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val hits = LinkedBlockingQueue<String>()
        // Each request is answered 200 with no body, and its path and query are recorded.
        server.createContext("/") { it.sendResponseHeaders(200, -1); hits += it.requestURI.toString(); it.close() }
        server.start()
        try {
            val result = LinkedBlockingQueue<String>()
            val listener = object : TrackingListener {
                override fun onSuccess() { result += "ok" }
                override fun onFailure(code: Int) { result += "failed $code" }
            }
            // Case 17 requests the bean's stored URL and reports the outcome to the listener.
            TaskRunner(17, DiskTrackingBean("http://127.0.0.1:${server.address.port}/imp?id=3"), listener).run()
            assertEquals("/imp?id=3", hits.poll(10, TimeUnit.SECONDS))
            // The listener reports success.
            assertEquals("ok", result.poll(10, TimeUnit.SECONDS))
        } finally {
            server.stop(0)
        }
    }
}
