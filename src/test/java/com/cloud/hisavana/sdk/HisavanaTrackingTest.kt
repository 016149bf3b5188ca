/*
 * Tests the retry queue for tracking reports kept in retry_tracking_table. A report that fails is
 * queued with retry_times 0. Each TrackingTask run sends the queued reports again, raising
 * retry_times on a failure and deleting the row once the server answers with success.
 * AdErrorReporter.g decides which failures enter the queue at all. The config request JSON is also
 * checked for its app and device fields.
 */
package com.cloud.hisavana.sdk

import android.database.sqlite.SQLiteDatabase
import com.cloud.hisavana.sdk.LocalAdServer.Companion.waitUntil
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.TrackingRegistry
import tracking.TrackingTask

@RunWith(RobolectricTestRunner::class)
class HisavanaTrackingTest {
    private lateinit var db: SQLiteDatabase

    @Before
    fun emptyQueue() {
        db = AdStorageHelper.getDatabase()
        db.delete("retry_tracking_table", null, null)
    }

    /**
     * Returns the uuid and retry_times of every queued row.
     */
    private fun queued(): List<Pair<String, Int>> =
        db.rawQuery("SELECT uuid, retry_times FROM retry_tracking_table", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getInt(1) else null }.toList() }

    private fun ad(uuid: String, dspType: Int = 1) = AdsDTO().apply { this.uuid = uuid; this.dspType = dspType; adCreativeId = "c-$uuid" }

    @Test
    fun aFailedReportIsQueuedAndSentAgainUntilItIsAnswered() {
        // The server answers with whatever status holds at the time of each request, so the test
        // can turn failures into success midway.
        var status = 503
        LocalAdServer { _, _ -> status to "" }.use { server ->
            AdEventTask(server.url("/imp?id=1"), ad("show-1")).run()
            waitUntil { queued().isNotEmpty() }
            assertEquals(listOf("show-1" to 0), queued())

            TrackingTask(TrackingRegistry.instance, null, 1).run()
            // Waiting for running to clear as well makes sure this task has finished before the
            // next one starts.
            waitUntil { queued().single().second == 1 && !TrackingRegistry.instance.running.get() }

            status = 204
            TrackingTask(TrackingRegistry.instance, null, 1).run()
            waitUntil { queued().isEmpty() && !TrackingRegistry.instance.running.get() }
            // Three hits on the same URL: the first send, the failed retry and the successful one.
            assertEquals(List(3) { "/imp?id=1" }, server.requests)
        }
    }

    @Test
    fun onlyQualifyingErrorsAreQueued() {
        // Status 404, code 1027, an empty URL and a download ad with retry disabled must not be
        // queued. Only "e" and "f" are expected in the table.
        AdErrorReporter(ad("a")).g(404, "http://example.invalid/a")
        AdErrorReporter(ad("b")).g(1027, "http://example.invalid/b")
        AdErrorReporter(ad("c")).g(500, "")
        AdErrorReporter(ad("d", dspType = 2).apply { isDownloadAd = true; adxAscribeRetryEnable = false }).g(500, "http://example.invalid/d")
        AdErrorReporter(ad("e", dspType = 2).apply { isDownloadAd = true; adxAscribeRetryEnable = true }).g(500, "http://example.invalid/e")
        AdErrorReporter(ad("f")).g(480, "http://example.invalid/f")
        waitUntil { queued().size == 2 }
        assertEquals(setOf("e", "f"), queued().map { it.first }.toSet())
    }

    @Test
    fun theConfigRequestBodyCarriesTheAppAndDevice() {
        val json = JSONObject(RetryTrackingDbManager().buildConfigRequestJson())
        assertEquals("com.welroto.image.to.pdf", json.getJSONObject("application").getString("packageName"))
        assertFalse(json.getBoolean("ascribeEnable"))
        assertFalse(json.getBoolean("testRequest"))
        // In the test environment the user's latitude is expected to be 0.0.
        assertEquals(0.0, json.getJSONObject("user").getDouble("latitude"), 0.0)
    }
}
