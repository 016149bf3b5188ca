/*
 * Checks that each report task puts exactly one event, with the right name and parameters, onto
 * EventBuilder's static queue, or none when its input is incomplete. clearQueue resets that queue
 * and the global app id and bucket settings before each test, because they persist between tests.
 * reported() takes the single queued event together with its bundle.
 */
package ads.report

import android.os.Bundle
import com.cloud.hisavana.net.NetGroup
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean
import com.cloud.hisavana.sdk.CodeSeatStore
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO
import com.google.gson.Gson
import config.AppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AdPreferences
import track.EventBuilder

@RunWith(RobolectricTestRunner::class)
class ReportTasksTest {

    @Before
    fun clearQueue() {
        EventBuilder.queue.clear()
        AppInfo.appId = "app1"
        NetGroup.bucketEnabled = false
        NetGroup.bucketId = 0
    }

    /**
     * single() fails the test unless exactly one event was queued.
     */
    private fun reported(): Pair<EventBuilder, Bundle> = EventBuilder.queue.single().let { it to it.params }

    /**
     * The ad's own request and trigger ids, req7 and tr3, differ from those in the request bean
     * below, which shows which source each event reads.
     */
    private fun ad(): AdsDTO = Gson().fromJson(
        """{"uuid":"show9","adCreativeId":"cr5","codeSeatId":"seat1","rid":"req7","triggerId":"tr3"}""", AdsDTO::class.java
    )

    @Test
    fun materialExpireNeedsTheRequestBeanAndShowProcessSendsTheCount() {
        // Without impBeanRequest, no expire event is sent.
        AdEventTask(ad(), 2, 0).run()
        assertTrue(EventBuilder.queue.isEmpty())

        val ad = ad().apply { impBeanRequest = AdxImpBean().apply { requestId = "r1"; triggerId = "t1" } }
        AdEventTask(ad, 2, 0).run()
        val (expire, params) = reported()
        assertEquals("material_expire" to 8765, expire.name to expire.tid)
        // The request and trigger ids come from the bean, not the ad, and the count is the task's
        // second argument.
        assertEquals(listOf("r1", "t1", "show9", "cr5", 2), listOf("request_id", "trigger_id", "show_id", "ad_creative_id", "expired_count").map { params.get(it) })

        EventBuilder.queue.clear()
        AdEventTask(ad, 3, 1).run()
        val (show, showParams) = reported()
        assertEquals("show_process", show.name)
        // show_process takes its ids from the ad itself and uses the second argument as process.
        assertEquals(listOf("app1", "seat1", "req7", "tr3", 3), listOf("app_id", "code_seat_id", "request_id", "trigger_id", "process").map { showParams.get(it) })
    }

    @Test
    fun adFilterJoinsTheCreativesAndReasons() {
        AdFilterEventTask("r1", "t1", "seat1", arrayListOf("a", "b"), arrayListOf("expired", "shown"), true, 2).run()
        val (event, params) = reported()
        assertEquals("ad_filter", event.name)
        // The lists are joined with commas, and the boolean becomes 1.
        assertEquals(listOf("a,b", "expired,shown", 1, 2), listOf("ad_creative_ids", "filter_reason", "is_offline_ad", "source").map { params.get(it) })
    }

    @Test
    fun mediaCallRequestAddsTheBucketOnlyWhenEnabled() {
        MediaCallRequestTask(true, 3, "t1", "seat1", 2, 1, 4011).run()
        val (event, params) = reported()
        assertEquals("media_call_request", event.name)
        // true becomes 1, and the error code is sent as text: 4011 as "4011".
        assertEquals(listOf(1, 3, "4011", 2), listOf("offline_ad_enable", "ad_type", "error_code", "ad_count").map { params.get(it) })
        // With bucketing off, no net_bucket_id key is written at all.
        assertFalse(params.containsKey("net_bucket_id"))

        EventBuilder.queue.clear()
        NetGroup.bucketEnabled = true
        NetGroup.bucketId = 5
        MediaCallRequestTask(false, 3, "t1", "seat1", 2, 1, 0).run()
        assertEquals(5, reported().second.get("net_bucket_id"))
    }

    @Test
    fun offlineResultSendsTheErrorCodeAsText() {
        OfflineResultTask("seat1", 2, -1).run()
        val (event, params) = reported()
        assertEquals("offline_result", event.name)
        // The error code -1 is sent as the string "-1".
        assertEquals(listOf("seat1", 2, "-1"), listOf("code_seat_id", "request_type", "error_code").map { params.get(it) })
    }

    @Test
    fun webLoadResultLeavesOutUnsetValues() {
        WebLoadResultTask("w1", "http://a", "http://b", -1, "ok", null, 0, -1).run()
        val (event, params) = reported()
        assertEquals("webLoadResult" to 1814, event.name to event.tid)
        // A redirect type and wait time of -1 are left out rather than sent.
        assertFalse(params.containsKey("redirectType") || params.containsKey("waitTime"))
        assertEquals(0, params.get("errorCode"))

        EventBuilder.queue.clear()
        WebLoadResultTask("w1", "http://a", "http://b", 2, "ok", null, 0, 350).run()
        val params2 = reported().second
        assertEquals(2, params2.get("redirectType"))
        // Values that are set are included, with the wait time as a Long.
        assertEquals(350L, params2.get("waitTime"))
    }

    @Test
    fun sspRequestCarriesTheRequestTheSeatCacheAndTheCloudVersion() {
        AdPreferences.instance.putString("hisavanaCurrentCloudControlVersion", "v9")
        CodeSeatStore.seatCache["seat1"] = ConfigCodeSeatDTO().apply { localOfflineAdCacheCount = 4 }
        val bean = AdxImpBean().apply { requestId = "r1"; requestTs = 77; offlineAd = true; pmid = "seat1"; mAdCount = 2 }
        DispatchTask(bean, 0).run()
        val (event, params) = reported()
        assertEquals("ad_ssp_request", event.name)
        // request_ts and event_ts both come from requestTs, and the offline flag becomes 1.
        // request_num is mAdCount, cld_configure_id is the stored cloud version, and
        // cache_offline_ad_count is read from the seat cache for pmid. In this setup,
        // is_install_ps is 0 and ps_version is empty.
        assertEquals(listOf("r1", 77L, 77L, 1, 2, "v9", 4, 0, ""),
            listOf("request_id", "request_ts", "event_ts", "is_offline_ad", "request_num", "cld_configure_id", "cache_offline_ad_count", "is_install_ps", "ps_version").map { params.get(it) })

        EventBuilder.queue.clear()
        // A null bean queues nothing, as single() below confirms. Case 1 with a bare request id
        // sends the default request event with the app id.
        DispatchTask(null, 0).run()
        DispatchTask("r2", 1).run()
        val (fallback, fallbackParams) = reported()
        assertEquals(listOf("ssp_ad_request_default", "r2", "app1"), listOf(fallback.name, fallbackParams.get("request_id"), fallbackParams.get("app_id")))
    }
}
