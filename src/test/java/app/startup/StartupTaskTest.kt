/*
 * Runs StartupTask with different integer kinds and checks what each one does: a device event, a
 * preload request, a counter, network state, emoji loading, exposure walks and video measurement.
 * Several kinds touch static singletons or post to the main looper. stopLoops therefore clears the
 * exposure handler, pending video-measure callbacks and EmojiCompat after every test. The Firebase
 * context is set when the test class is built, ahead of every task.
 */
package app.startup

import adview.ViewRecord
import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.emoji2.text.EmojiCompat
import app.task.AthenaManager
import com.cloud.hisavana.sdk.manager.NetStateManager
import com.cloud.hisavana.sdk.manager.VideoMeasureManager
import com.google.android.gms.internal.measurement.U1_2
import com.sun.net.httpserver.HttpServer
import com.transsion.athena.data.TrackData
import exposure.ViewExposureTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registry.TrackerRegistry
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupTaskTest {
    private val app = RuntimeEnvironment.getApplication().also { com.google.firebase.b_2.context = it }
    /**
     * Shadow of the main looper, used to advance time for the tasks that repeat.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @After
    fun stopLoops() {
        ViewExposureTracker.handler = null
        VideoMeasureManager.a.removeCallbacksAndMessages(null)
        EmojiCompat.reset(null as EmojiCompat?)
    }

    @Test
    fun deviceEventCarriesThePrivilegedIdsOnlyWithPermission() {
        AthenaManager.context = app
        StartupTask(1).run()
        var (name, data, appId) = AthenaManager.sentEvents.last()
        // Without the privileged phone-state permission, the device event under app id 9999
        // carries only chip and sn, and chip is empty.
        assertEquals(listOf("device", 9999L), listOf(name, appId))
        assertEquals(setOf("chip", "sn"), (data as TrackData).values.keySet())
        assertEquals("", data.values.getString("chip"))

        // Once the permission is granted, the next event also carries iid, isd and aid.
        shadowOf(app).grantPermissions("android.permission.READ_PRIVILEGED_PHONE_STATE")
        StartupTask(1).run()
        data = AthenaManager.sentEvents.last()[1]
        assertTrue((data as TrackData).values.keySet().containsAll(listOf("iid", "isd", "aid", "chip", "sn")))
    }

    @Test
    fun preloadRequestGoesOutOnlyWhenSwitchedOn() {
        val paths = mutableListOf<String>()
        // Port 0 lets the system pick a free port; the handler records each request path and
        // answers 200 with no body.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { paths.add(it.requestURI.path); it.sendResponseHeaders(200, -1); it.close() }
        server.start()
        // Points the task's API host at the local server; it is cleared in finally so later tests
        // are not redirected there.
        System.setProperty("hisavana.api.host", "http://127.0.0.1:${server.address.port}")
        try {
            StartupTask(2).run()
            // No request goes out while preLoadNet is unset; after it is committed as true,
            // exactly one request hits the traffic-dispatch query path.
            assertTrue(paths.isEmpty())
            app.getSharedPreferences("hisavana_config", Context.MODE_PRIVATE).edit().putBoolean("preLoadNet", true).commit()
            StartupTask(2).run()
            assertEquals(listOf("/hisavana/traffic-dispatch/v1/consumer-not-login/addispatch/query/hiTraffic"), paths)
        } finally {
            System.clearProperty("hisavana.api.host")
            server.stop(0)
        }
    }

    @Test
    fun counterNetStateAndEmojiLoad() {
        val count = U1_2.i.get()
        StartupTask(4).run()
        // Kind 4 raises the counter by exactly one.
        assertEquals(count + 1, U1_2.i.get())

        StartupTask(10).run()
        assertTrue(NetStateManager.isNetAvailable.get())
        // Removing the active network makes the next kind-10 run record that the network is not
        // available.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        StartupTask(10).run()
        assertFalse(NetStateManager.isNetAvailable.get())

        var loads = 0
        // The first kind-9 run happens before EmojiCompat is set up; with a manual-load config in
        // place, the second run triggers exactly one metadata load.
        StartupTask(9).run()
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { loads++ }) {}
            .setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_MANUAL))
        StartupTask(9).run()
        assertEquals(1, loads)
    }

    @Test
    fun exposureWalkSortsSessionsByViewabilityAndRepeatsOnItsTimer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = View(activity)
        val gone = View(activity).apply { visibility = View.GONE }
        activity.setContentView(FrameLayout(activity).apply { addView(shown); addView(gone) })
        val records = TrackerRegistry.instance.records
        // The registry is a shared singleton, so it is emptied before the four records are added.
        records.clear()
        records.addAll(listOf(ViewRecord("s1", shown), ViewRecord("s2", gone), ViewRecord("s3", null),
            ViewRecord("s4", shown).apply { active = false }))
        val recorder = ViewExposureTracker.INSTANCE.eventRecorder
        StartupTask(7).run()
        // The inactive s4 gets no mode; s1 on a shown view gets 1, while s2 on a GONE view and s3
        // without a view get 0.
        assertEquals(mapOf("s1" to 1, "s2" to 0, "s3" to 0), recorder.modes)
        fun reason(id: String) = recorder.published[id]!!.getJSONArray("childViews").getJSONObject(0).getString("notVisibleReason")
        assertEquals(listOf("viewGone", "noAdView"), listOf(reason("s2"), reason("s3")))
        assertTrue(recorder.published["s1"]!!.getJSONArray("childViews").length() > 0)

        records.clear()
        val noops = recorder.noops
        ViewExposureTracker.handler = Handler(Looper.getMainLooper())
        StartupTask(8).run()
        // With no records and a main-looper handler set, kind 8 keeps repeating, and 450 ms of
        // looper time adds three no-op passes.
        looper.idleFor(Duration.ofMillis(450))
        assertEquals(noops + 3, recorder.noops)
    }

    @Test
    fun videoMeasureRepeatsEveryHalfSecond() {
        val passes = VideoMeasureManager.passes.get()
        StartupTask(11).run()
        // One second of looper time yields three passes, which fits one pass at once and then a
        // repeat every half second.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(passes + 3, VideoMeasureManager.passes.get())
    }
}
