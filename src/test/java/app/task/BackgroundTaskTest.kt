/*
 * Drives BackgroundTask, whose integer kind picks what run() does with the target, payload and
 * extra fields that task() sets. The kinds cover work scheduling, measurement, ad form and ad
 * signal roles, and the other constructors take their arguments directly. Each test builds its
 * collaborators, runs one or more tasks and then inspects what those objects recorded. Futures are
 * completed in advance with done() or given an exception. SSP events are read back from the shared
 * track.EventBuilder.queue through lastEvent().
 */
package app.task

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Pair
import androidx.lifecycle.m0_2
import org.robolectric.RuntimeEnvironment
import androidx.work.Constraints
import androidx.work.SystemClock
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.i_2
import androidx.work.l_2
import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil
import com.cloud.hisavana.sdk.common.activity.TAdWebFormsActivity
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.google.android.gms.ads.nonagon.signalgeneration.D_2
import com.google.android.gms.ads.nonagon.signalgeneration.F_2
import com.google.android.gms.internal.ads.Qj
import com.google.android.gms.internal.measurement.Q0_2
import com.google.android.gms.internal.measurement.v_2
import com.google.android.gms.measurement.internal.C_2
import com.google.android.gms.measurement.internal.L0_2
import com.google.android.gms.measurement.internal.R0_2
import com.google.android.gms.measurement.internal.W_2
import com.google.android.gms.measurement.internal.k0
import com.google.android.gms.measurement.internal.l1_2
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzbe
import com.google.android.gms.measurement.internal.zzbf
import com.google.android.gms.measurement.internal.`zzje$zza`
import com.google.android.gms.measurement.internal.zzo
import com.google.android.gms.measurement.internal.zzon
import com.google.common.util.concurrent.Futures
import com.sun.net.httpserver.HttpServer
import com.google.gson.Gson
import com.google.android.gms.measurement.internal.g0_2
import execution.WorkManagerContext
import execution.WorkProcessor
import execution.WorkerRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBroadcastPendingResult
import scheduling.ConstraintScheduler
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskTest {
    /**
     * Assigns the application to b_2.context while the test instance is being built, before any
     * test body runs.
     */
    private val context = RuntimeEnvironment.getApplication().also { com.google.firebase.b_2.context = it }

    private fun task(kind: Int, target: Any?, payload: Any?, extra: Any?) =
        BackgroundTask(kind).also { it.target = target; it.payload = payload; it.extra = extra }

    /**
     * Passes l a Guava future that is already complete and holds value.
     */
    private fun <V> done(value: V) = i_2<V>().also { it.l(Futures.immediateFuture(value)) }

    /**
     * Reads the name and params of the newest entry in the shared event queue.
     */
    private fun lastEvent(): kotlin.Pair<String, Bundle> =
        track.EventBuilder.queue.last().let { it.name to it.params }

    private fun app(id: String) = zzo().apply { zza = id; zzb = "1" }

    private fun ad(json: String) = Gson().fromJson(json, AdsDTO::class.java)

    @Test
    fun workManagerRolesReportExecutionStartWorkAndLogResults() {
        val processor = WorkProcessor()
        // A completed future of false is recorded as false, and a future failed with an
        // IOException is recorded as true.
        task(1, processor, done(false), "a").run()
        task(1, processor, i_2<Boolean>().also { it.k(IOException("x")) }, "b").run()
        assertEquals(mapOf("a" to false, "b" to true), processor.executed)

        val runner = WorkerRunner().apply {
            workSpec = WorkSpec("id", "MyWorker")
            // The worker answers with an l_2 built from success, and the assertion below expects
            // kind 2 to pass it into outer once the target future completes.
            worker = WorkerRunner.Worker { Futures.immediateFuture(l_2("success")) }
        }
        val outer = i_2<l_2>()
        task(2, done(Unit), outer, runner).run()
        assertEquals("success", outer.get().kind)
        val failed = i_2<l_2>()
        // Even when the target future fails, the assertion expects failed to end up done.
        task(2, i_2<Unit>().also { it.k(IllegalStateException("gone")) }, failed, runner).run()
        assertTrue(failed.isDone)

        task(3, done(l_2("retry")), runner, "work").run()
        assertEquals("retry", runner.result.kind)
        val empty = WorkerRunner().apply { workSpec = WorkSpec("n", "W") }
        // A null outcome leaves result null, yet finishedCount still reaches 1, the same as for
        // runner.
        task(3, done<l_2?>(null), empty, "work").run()
        assertNull(empty.result)
        assertEquals(listOf(1, 1), listOf(runner.finishedCount, empty.finishedCount))

        val manager = WorkManagerContext()
        val token = m0_2()
        task(6, manager, token, "w1").run()
        // Kind 6 is expected to register the token under the work id w1 in the manager's
        // processor.
        assertEquals(token, manager.processor.running["w1"])
    }

    @Test
    fun constraintProxiesAreSwitchedAndTheBroadcastFinished() {
        val intent = Intent().putExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", true)
            .putExtra("KEY_NETWORK_STATE_PROXY_ENABLED", true)
        // Creates the pending result by calling ShadowBroadcastPendingResult's static create
        // method through reflection with access checks turned off. The task receives it as the
        // extra field.
        val pending = ShadowBroadcastPendingResult::class.java.getDeclaredMethod("create", Int::class.java,
            String::class.java, Bundle::class.java, Boolean::class.java).apply { isAccessible = true }.invoke(null, 0, "", null, false)
        task(4, intent, context, pending).run()
        fun state(name: String) = context.packageManager.getComponentEnabledSetting(
            ComponentName(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$$name"))
        // The two proxies flagged true in the intent end up enabled, and the two whose flags are
        // absent end up disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("BatteryChargingProxy"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("NetworkStateProxy"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("BatteryNotLowProxy"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("StorageNotLowProxy"))
    }

    @Test
    fun onlyAWorkSpecWithConstraintsIsTracked() {
        val db = WorkDatabase.create(context, Executors.newSingleThreadExecutor(), SystemClock(), true)
        db.workSpecDao().insertWorkSpec(WorkSpec("plain", "W"))
        db.workSpecDao().insertWorkSpec(WorkSpec("charging", "W").apply {
            constraints = Constraints.Builder().setRequiresCharging(true).build()
        })
        val scheduler = ConstraintScheduler()
        // Kind 5 looks up each id. plain has no constraints and missing has no row, so only
        // charging reaches the scheduler and its tracker.
        listOf("plain", "charging", "missing").forEach { task(5, db, scheduler, it).run() }
        assertEquals(setOf("charging"), scheduler.specsById.keys)
        assertEquals(listOf("charging"), scheduler.tracker.tracked.map { it.id })
    }

    private fun event(name: String, vararg params: kotlin.Pair<String, String>) =
        zzbf(name, zzbe(Bundle().apply { params.forEach { putString(it.first, it.second) } }), "app", 5L)

    @Test
    fun campaignEventsFromTheReferrerAreRenamedAndOthersPassThroughTheEngine() {
        val core = l1_2()
        val service = k0(core)
        // A campaign event whose _cis is referrer API is expected to reach core renamed to _cmpx,
        // and with any other _cis it stays _cmp.
        task(18, event("_cmp", "_cis" to "referrer API"), app("app1"), service).run()
        task(18, event("_cmp", "_cis" to "other"), app("app1"), service).run()
        // app2 gets an entry in core.a.h and a loaded engine. The purchase event is then expected
        // both in core.events and inside the engine.
        core.a.h["app2"] = Q0_2(1)
        val engine = v_2()
        core.a.k.loaded["app2"] = engine
        task(18, event("purchase"), app("app2"), service).run()
        assertEquals(listOf("_cmpx", "_cmp", "purchase"), core.events.map { it.zza })
        assertEquals("purchase", (engine.c.b as com.google.android.gms.internal.measurement.c_2).a)
    }

    @Test
    fun userPropertiesAreSetAndClearedPlainAndConditional() {
        val core = l1_2()
        val service = k0(core)
        val app = app("app")
        // Kind 20 sets a plain user property, and kind 17 sets a conditional property that carries
        // a value.
        task(20, zzon("plan", "gold"), app, service).run()
        task(17, zzae().apply { zza = "tier"; zzc.value = 3 }, app, service).run()
        assertEquals("gold", core.userProperties["plan"])
        assertTrue(core.conditionalProperties.containsKey("tier"))
        // A null value, or a conditional property with no value, removes the entry, leaving both
        // maps empty.
        task(20, zzon("plan", null), app, service).run()
        task(17, zzae().apply { zza = "tier" }, app, service).run()
        assertTrue(core.userProperties.isEmpty() && core.conditionalProperties.isEmpty())
    }

    @Test
    fun measurementGetReportsCodeAndBodyWithoutFollowingRedirects() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // /ok sends a two-byte body. /moved answers 302 with a Location header and no body, so a
        // client that followed it would report 200.
        server.createContext("/ok") { it.sendResponseHeaders(200, 2); it.responseBody.use { b -> b.write("hi".toByteArray()) } }
        server.createContext("/moved") { it.responseHeaders.add("Location", "/ok"); it.sendResponseHeaders(302, -1); it.close() }
        server.start()
        try {
            val core = g0_2(context)
            // Runs a GET task, then waits until a block posted through core.k.M has run before
            // reading the code, error and body held by the W_2 instance.
            fun fetch(url: String) = W_2(core).also {
                BackgroundTask(L0_2(core), "m", URL(url), it).run()
                val idle = java.util.concurrent.CountDownLatch(1)
                core.k.M { idle.countDown() }
                idle.await()
            }.let { "${it.responseCode} ${it.error == null} ${it.body?.let { b -> String(b) }}" }
            val base = "http://127.0.0.1:${server.address.port}"
            // The expected results are: 200 with body hi; 302 with an empty body and no error, so
            // the redirect was not followed; and for unreachable port 1, code 0 with an error and
            // no body.
            assertEquals(listOf("200 true hi", "302 true ", "0 false null"),
                listOf(fetch("$base/ok"), fetch("$base/moved"), fetch("http://127.0.0.1:1/none")))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun appInstanceIdIsFetchedSyncAndAsyncAndDroppedWithoutConsent() {
        val client = R0_2(g0_2(context))
        client.d = object : C_2 {
            override fun T0(appInfo: zzo) = "iid-" + appInfo.zza
            override fun A_3(params: Bundle, appInfo: zzo) = client.B().h.h(params.getString("p"))
        }
        val ref = AtomicReference<String>()
        // Kind 22 fills the AtomicReference before run() returns. Kind 23 hands the id to a
        // callback and also stores it on client.E().
        task(22, ref, app("a"), client).run()
        assertEquals("iid-a", ref.get())
        var received: String? = "unset"
        task(23, app("b"), com.google.android.gms.internal.measurement.S { received = it }, client).run()
        assertEquals("iid-b", received)
        assertEquals("iid-b", client.E().appInstanceId)
        // Kind 24 passes the bundle to A_3, and the override forwards its p value, leaving default
        // in client.B().h.value.
        task(24, app("b"), Bundle().apply { putString("p", "default") }, client).run()
        assertEquals("default", client.B().h.value)

        // Once ANALYTICS_STORAGE is no longer granted, kind 23 delivers null and clears the stored
        // app instance id.
        client.B().N().granted.remove(`zzje$zza`.ANALYTICS_STORAGE)
        task(23, app("c"), com.google.android.gms.internal.measurement.S { received = it }, client).run()
        assertNull(received)
        assertNull(client.E().appInstanceId)
    }

    @Test
    fun offlineHtmlIsSentToTheHandlerElseTheFallbackLoads() {
        val url = "https://ads.example/form.html"
        // Writes the form page at the path DiskLruCacheUtil.getCachePath gives for this url, so
        // the task can find it offline.
        File(DiskLruCacheUtil.getCachePath(1, url)).apply { parentFile!!.mkdirs(); writeText("<p>form</p>") }
        val messages = mutableListOf<Message>()
        // Message.obtain(it) copies each message, because the looper recycles the original after
        // the callback returns.
        val handler = Handler(Looper.getMainLooper()) { messages.add(Message.obtain(it)); true }
        val ad = ad("{\"offlineAd\":true}")
        val activity = TAdWebFormsActivity().apply { this.url = url }
        // offlineAd is true and the page is cached, so the html is posted as message 1 under
        // load_runnable_data. Idling the main looper delivers it.
        BackgroundTask(activity, ad, handler).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, messages.single().what)
        assertEquals("<p>form</p>", messages.single().data.getString("load_runnable_data"))

        val missing = TAdWebFormsActivity().apply { this.url = "https://ads.example/none.html" }
        // Without a cached file, the activity's fallback load runs once instead.
        BackgroundTask(missing, ad, handler).run()
        assertEquals(1, missing.fallbackLoads)
    }

    @Test
    fun sspEventsCarryTheirFields() {
        val ad = ad("{\"advertiserId\":\"adv\",\"codeSeatType\":2,\"clickLink\":\"palmplay://app\"}")
        ad.impBeanRequest = AdxImpBean().apply { requestId = "req"; pmid = "seat"; gameName = "g" }
        // The top-level n and s from the JSON string are copied into the event, while the nested
        // object o is left out. The request id and code seat type come from the ad.
        BackgroundTask(99, "{\"n\":3,\"s\":\"x\",\"o\":{}}", ad, "ssp_show").run()
        val (name, ssp) = lastEvent()
        assertEquals("ssp_show", name)
        assertEquals(3, ssp.getInt("n"))
        assertEquals("x", ssp.getString("s"))
        assertFalse(ssp.containsKey("o"))
        assertEquals("req", ssp.getString("request_id"))
        assertEquals(2, ssp.getInt("code_seat_type"))

        BackgroundTask(28, true, ad, "data").run()
        val (click, fields) = lastEvent()
        assertEquals("ad_ssp_click", click)
        assertEquals("data", fields.getString("event_data_set"))
        assertEquals("g", fields.getString("game_name"))
        assertEquals(1, fields.getInt("is_ps_type"))
        assertEquals(0, fields.getInt("is_install_ps"))
        assertEquals(1, fields.getInt("is_ps_reporting"))
        val count = track.EventBuilder.queue.size
        // An empty data string queues no click event, so the queue size stays the same.
        BackgroundTask(28, true, ad, "").run()
        assertEquals(count, track.EventBuilder.queue.size)
    }

    @Test
    fun signalRequestsUseAFreshCacheEntryElseWaitAndPingsMergeTheirPairs() {
        val cache = D_2()
        val first = Pair<Any, Any>("q", 1)
        task(15, cache, null, first).run()
        // With no cached signals, the request is parked in cache.b under the key false.
        assertEquals(listOf(first), cache.b[false])
        // An entry that expires a minute from now counts as fresh, so the second request is served
        // from it at once.
        cache.a[false] = F_2("signals", System.currentTimeMillis() + 60_000)
        val second = Pair<Any, Any>("q", 2)
        task(15, cache, null, second).run()
        assertEquals(listOf(second), cache.served)

        val bundle = Bundle()
        var failure: String? = null
        val generator = com.google.android.gms.ads.nonagon.signalgeneration.a_2(context, android.webkit.WebView(context), null, null)
        task(14, generator, bundle, object : com.google.android.gms.ads.nonagon.signalgeneration.w_2 {
            override fun onSuccess(queryInfo: Any?) {}
            override fun onFailure(message: String?) { failure = message }
        }).run()
        // The bundle gains accept_3p_cookie, and the callback receives the failure message for
        // BANNER.
        assertTrue(bundle.containsKey("accept_3p_cookie"))
        assertEquals("Ad services are not available for BANNER", failure)

        val qj = Qj().apply { a["base"] = "1" }
        // The pairs are merged into the sent map: the pair with an empty key is dropped and qj.a
        // itself stays as it was. The single sent map holds base plus the kept pairs.
        task(16, qj, arrayOf(Pair("k", "v"), Pair("", "skip"), Pair("action", "over")), "act").run()
        assertEquals(mapOf("base" to "1", "k" to "v", "action" to "over"), qj.sent.single())
        assertEquals(mapOf("base" to "1"), qj.a)
    }
}
