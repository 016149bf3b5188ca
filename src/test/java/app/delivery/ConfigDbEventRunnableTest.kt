/*
 * Checks ConfigDbEventRunnable, whose constructor arguments decide what run does. Depending on
 * them it stores bytes in a map, asks for cloud config when needed, posts offline fallbacks,
 * updates the display counts of default ads, or logs container events. Config records the
 * requested codes instead of requesting anything. prefs writes the values that the runnable
 * consults, and logs reads back the messages logged under a tag.
 */
package app.delivery

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.result.WorkerThreads
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.manager.NetStateManager
import com.cloud.hisavana.sdk.CloudConfigManager
import com.google.common.reflect.x_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class ConfigDbEventRunnableTest {

    private val app: Application = RuntimeEnvironment.getApplication().also { com.google.firebase.b_2.context = it }

    /** Records the cloud-config requests it is asked for. */
    private class Config : CloudConfigManager() {
        val requests = ArrayList<Int>()
        override fun requestConfig(code: Int, name: String?) {
            requests.add(code)
        }
    }

    private fun prefs(vararg pairs: Pair<String, Any>) {
        val editor = app.getSharedPreferences("hisavana", 0).edit()
        // Long values are stored as longs, and everything else is cast to String.
        for ((key, value) in pairs) if (value is Long) editor.putLong(key, value) else editor.putString(key, value as String)
        editor.commit()
    }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun entryIsPutUnderItsDescriptorKey() {
        val map = HashMap<Any?, Any?>()
        // Built with a map and key 7, run puts an entry holding the bytes under that key.
        ConfigDbEventRunnable(x_2(), byteArrayOf(1, 2), 7, map).run()
        assertArrayEquals(byteArrayOf(1, 2), (map[7] as x_2.Entry).bytes)
    }

    @Test
    fun cloudConfigIsRequestedUntilAFreshVersionIsStored() {
        val config = Config()
        val cached = ConcurrentHashMap<String, String>(mapOf("a" to "x"))
        // With no stored versions or request time, the run marks the network as available and
        // requests config code 1.
        ConfigDbEventRunnable(config, 1, "banner", cached).run()
        assertTrue(NetStateManager.isNetAvailable.get())
        assertEquals(listOf(1), config.requests)

        // The stored version v2 differs from the newer v3, so a request is made again.
        prefs("hisavanaCurrentCloudControlVersion" to "v2", "new_hisavana_ver" to "v3")
        val stale = Config()
        ConfigDbEventRunnable(stale, 1, "banner", cached).run()
        assertEquals(listOf(1), stale.requests)

        // With equal versions and the last request only one hour ago, nothing is requested and the
        // log says the time is not ready.
        prefs("new_hisavana_ver" to "v2", "requestConfigTime" to System.currentTimeMillis() - 3600_000L)
        val fresh = Config()
        ConfigDbEventRunnable(fresh, 1, "banner", cached).run()
        assertEquals(emptyList<Int>(), fresh.requests)
        assertTrue(logs("ADSDK").any { it.contains("time is not ready") })

        // 72 hours later the cached config is too old.
        prefs("requestConfigTime" to System.currentTimeMillis() - 259_200_001L)
        val old = Config()
        ConfigDbEventRunnable(old, 1, "banner", cached).run()
        assertEquals(listOf(1), old.requests)
    }

    @Test
    fun offlineRunPostsTheFallbackTasks() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the run takes the offline path.
        shadowOf(manager).setActiveNetworkInfo(null)
        val config = Config()
        ConfigDbEventRunnable(config, 2, "native", null).run()
        // The fallback tasks are posted to the WorkerThreads handler and run only when its looper
        // is idled.
        shadowOf(WorkerThreads.handler.looper).idle()
        assertFalse(NetStateManager.isNetAvailable.get())
        assertEquals(emptyList<Int>(), config.requests)
        // The offline path logs an offline_result event instead of making a request.
        assertTrue(logs("Athena").any { it.startsWith("8765 offline_result") })
    }

    @Test
    fun defaultAdDisplayTimesAreUpdated() {
        val db = com.cloud.hisavana.sdk.AdStorageHelper.getDatabase()!!
        db.execSQL("DELETE FROM default_ad")
        // Two rows share creative c1, in seats s1 and s2; only the s1 row should change.
        db.execSQL("INSERT INTO default_ad (ad_creative_id, codeSeatId, displayed_times, displayed_date) VALUES ('c1', 's1', 0, ''), ('c1', 's2', 0, '')")
        // Sets the count to 3 and stores the given date on the row that matches creative c1 and
        // seat s1.
        ConfigDbEventRunnable(3, 2, "2026-12-13", "c1", "s1").run()
        db.rawQuery("SELECT displayed_times, displayed_date FROM default_ad ORDER BY codeSeatId", null).use {
            it.moveToFirst()
            assertEquals(3, it.getInt(0))
            assertEquals("2026-12-13", it.getString(1))
            it.moveToNext()
            // The s2 row still has 0.
            assertEquals(0, it.getInt(0))
        }
    }

    @Test
    fun containerEventsAreSentOnlyForKnownCodes() {
        val ads = AdsDTO().apply {
            codeSeatId = "seat"
            adCreativeId = "creative"
            impBeanRequest = AdxImpBean().apply { requestId = "req" }
        }
        // Code 1 with a platform and an error code logs one container show event with the seat,
        // error code 404 and platform 2.
        ConfigDbEventRunnable(1, 3, 2, 404, ads).run()
        ConfigDbEventRunnable(5, 3, null, null, ads).run()
        // Codes 5 and 0 log nothing, so exactly one event is seen.
        ConfigDbEventRunnable(0, 3, null, null, AdsDTO()).run()
        val events = logs("Athena")
        assertEquals(1, events.size)
        assertTrue(events[0].startsWith("8765 ssp_container_show"))
        assertTrue(events[0].contains("code_seat_id=seat") && events[0].contains("error_code=404") && events[0].contains("platform=2"))
    }
}
