/*
 * Robolectric tests for the SDK's base ad load. They cover filling a served response minus its
 * expired ads, reading a VAST ad from its markup without fetching its DTD, falling back to a
 * stored default ad on fill timeout, reporting failures to the listener, and storing a served
 * cloud config. Before each test the ad, config and default tables, the seat cache and the native
 * ad holder are emptied, and a seat named seat is stored with no show limit. PlainAd records what
 * the load fills it with, so tests can wait on filled and inspect it.
 */
package com.cloud.hisavana.sdk

import com.cloud.hisavana.sdk.LocalAdServer.Companion.waitUntil
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import app.adview.AdView
import com.welroto.image.to.pdf.MainActivity
import org.robolectric.Shadows.shadowOf
import android.content.ContentValues
import android.os.Looper
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.RobolectricTestRunner
import listener.AdListenerBase
import prefs.AdPreferences

@RunWith(RobolectricTestRunner::class)
class HisavanaLoadTest {
    /** An ad of the SDK's base engine; its ads need no material, so they fill as they come. */
    class PlainAd(seat: String) : BaseAd(5, seat) {
        /**
         * The load finishes off the test thread, so the field is volatile to make the write
         * visible to waitUntil.
         */
        @Volatile var filled: List<AdsDTO?>? = null
        override fun onLoadSuccess(ads: List<AdsDTO?>?) = onOnlineAdLoaded(1, ads)
        override fun onLoadFinished(aAdsDTOList: List<AdsDTO?>?) { filled = aAdsDTOList }
        override fun getAds() = filled
    }

    @Before
    fun emptyStores() {
        val db = AdStorageHelper.getDatabase()
        for (table in listOf("adList", "cloud_config", "default_ad")) db.delete(table, null, null)
        CodeSeatStore.seatCache.clear()
        NativeAdHolder.instance.clear()
        NativeAdHolder.ready.set(false)
        // Each test starts from this seat; tests that need a fill timeout store it again with
        // extra settings.
        storeSeat("")
    }

    /** The cloud config of the test's code seat, with no show limit and [more] of its settings. */
    private fun storeSeat(more: String) {
        // more is appended inside the seat's JSON object, so it has to start with a comma.
        com.google.firebase.b_2.t().contentResolver.insert(CodeSeatStore.instance.b, ContentValues().apply {
            put("CloudConfig", """[{"codeSeatId":"seat","codeSeatType":5,"adShowCountLimit":-1$more}]""")
        })
        // Clearing the cache after the insert keeps an earlier cached copy of the seat from hiding
        // the new settings.
        CodeSeatStore.seatCache.clear()
        CodeSeatStore.instance.k()
    }

    /**
     * In aLoadFillsTheServedAdsAndDropsExpiredOnes, an ad with expireTime 0 is kept and one with a
     * past time is dropped.
     */
    private fun ad(id: String, expireTime: Long = 0) =
        """{"adCreativeId":"$id","codeSeatId":"seat","materialType":1,"dspType":1,"expireTime":$expireTime}"""

    @Test
    fun aLoadFillsTheServedAdsAndDropsExpiredOnes() {
        // One minute in the past, so only fresh is filled.
        val expired = System.currentTimeMillis() - 60_000
        LocalAdServer { _, _ ->
            200 to """{"code":0,"data":{"codeSeatId":"seat","codeSeatType":5,"ads":[${ad("fresh")},${ad("old", expired)}]}}"""
        }.use { server ->
            AdPreferences.instance.putString("hisavanaRequestUrl", server.url("/ad"))
            var loaded = false
            val banner = AdView(Robolectric.buildActivity(MainActivity::class.java).get(), "seat")
            banner.setListener(object : AdListenerBase() {
                override fun onAdLoaded() { loaded = true }
            })
            banner.loadAd()
            waitUntil { loaded }
            assertEquals(0, banner.adStatus)
            assertEquals(listOf("fresh"), banner.adImpl.getAds()!!.map { it!!.adCreativeId })
            assertEquals(1, banner.adImpl.ad.source)
            assertEquals(0, banner.fillAdType)
            assertTrue(server.requests.single().startsWith("/ad"))
        }
    }

    @Test
    fun aServedVastAdIsReadFromItsMarkupAndItsDoctypeFetchesNothing() {
        var base = ""
        // Each rtbAdm is a VAST 3.0 document with one media file on the server; v2's document
        // starts with a DOCTYPE pointing at a DTD on the server, and v1's has none.
        fun vast(id: String, doctype: String) = """{"adCreativeId":"$id","codeSeatId":"seat","materialType":3,"dspType":1,"rtbAdm":"$doctype<VAST version=\"3.0\"><Ad><InLine><Creatives><Creative><Linear><MediaFiles><MediaFile width=\"320\" height=\"480\">$base/$id.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"}"""
        // Every path except /ad is answered 404 but still recorded, so any DTD fetch would show up
        // in requests.
        LocalAdServer { path, _ ->
            if (path != "/ad") 404 to "" else 200 to """{"code":0,"data":{"codeSeatId":"seat","codeSeatType":5,"ads":[${vast("v2", "<!DOCTYPE VAST SYSTEM '$base/vast.dtd'>")},${vast("v1", "")}]}}"""
        }.use { server ->
            base = server.url("")
            AdPreferences.instance.putString("hisavanaRequestUrl", server.url("/ad"))
            val load = PlainAd("seat")
            load.loadAd()
            waitUntil { load.filled != null }
            // The first filled ad is v2, with its media URL read from the markup despite the
            // DOCTYPE.
            assertEquals("$base/v2.mp4", load.filled!![0]!!.videoInfo.mainAd.mediaResource)
            assertTrue(server.requests.none { it.endsWith(".dtd") })
        }
    }

    @Test
    fun whenTheServerIsSlowTheFillTimeoutFallsBackToTheStoredDefaultAd() {
        storeSeat(""","fillTimeoutDuration":1000""")
        // A default ad for the seat is stored directly through SdkDbTask, with its creative JSON
        // and file path.
        SdkDbTask(DefaultAdDTO().apply {
            adCreativeId = "dflt"; codeSeatId = "seat"; adRequestVersion = 1; filePath = "/files/dflt.0"; adBeanJson = ad("dflt")
        }, 2).run()
        val answer = CountDownLatch(1)
        // The server holds each request until answer is released or 10 seconds pass, then answers
        // 500, so the online load is still pending when the timeout passes.
        LocalAdServer { _, _ -> answer.await(10, TimeUnit.SECONDS); 500 to "" }.use { server ->
            AdPreferences.instance.putString("hisavanaRequestUrl", server.url("/ad"))
            val load = PlainAd("seat")
            load.loadAd()
            waitUntil { server.requests.isNotEmpty() }
            // Once the request has arrived, idling the main looper leaves status at 1; advancing
            // 1000 ms, the fill timeout, then fills with the default ad: status 4, source 4,
            // cacheLoadStatus 2.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, load.adStatus)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            waitUntil { load.adStatus == 4 }
            assertEquals(listOf("dflt"), load.filled!!.map { it!!.adCreativeId })
            assertEquals(4, load.filled!![0]!!.source)
            assertEquals(2, load.cacheLoadStatus)
            // Releasing the held request lets the server thread finish before use closes the
            // server.
            answer.countDown()
        }
    }

    @Test
    fun anErrorAnswerAfterTheFallbacksOrNoServerBeforeThemEndsInTheListenersFailure() {
        // The URL of a server that is already closed, so requests to it fail.
        val closed = LocalAdServer { _, _ -> 200 to "" }.use { it.url("/ad") }
        val answer = CountDownLatch(1)
        // This server answers code 1001 once released; only the first round reaches it.
        LocalAdServer { _, _ -> answer.await(10, TimeUnit.SECONDS); 200 to """{"code":1001,"message":"no fill"}""" }.use { server ->
            // the online error when it ends after the cache and default; with a fill timeout they start after it and end with their own
            for ((url, code) in listOf(server.url("/ad") to 1001, closed to TaErrorCode.ERROR_TAKE_AD_FAILED.errorCode)) {
                // Only in the second round is a 60 s fill timeout stored before loading against
                // the closed server.
                if (url == closed) storeSeat(""","fillTimeoutDuration":60000""")
                AdPreferences.instance.putString("hisavanaRequestUrl", url)
                var failure: TaErrorCode? = null
                val load = PlainAd("seat")
                load.listener = object : AdListenerBase() {
                    override fun onAdFailed(code: TaErrorCode?) { failure = code }
                }
                load.loadAd()
                // Releasing the answer only after defaultLoadStatus reaches 2 orders the online
                // error after the fallbacks; in the second round the latch is already at zero, so
                // countDown has no effect.
                waitUntil { load.defaultLoadStatus == 2 }
                answer.countDown()
                waitUntil { failure != null }
                assertEquals(code, failure!!.errorCode)
                assertEquals(5, load.adStatus)
                assertEquals(null, load.filled)
            }
            // Only the first round reached this server, with one request.
            assertEquals(1, server.requests.size)
        }
    }

    @Test
    fun aServedConfigIsStoredAndItsServerUrlApplied() {
        LocalAdServer { path, _ ->
            200 to """{"code":0,"data":{"cloudControlVersion":"7","sspUrl":"http://ssp.invalid/ad","preConnectEnable":true,
                "codeSeats":[{"codeSeatId":"seat","codeSeatType":5,"adShowCountLimit":3}]}}"""
        }.use { server ->
            AdPreferences.instance.putString("hisavanaConfigUrl", server.url("/config"))
            AdConfigSync.sync()
            // The wait is on preLoadNet, which ends up true after the served preConnectEnable
            // true; by then sspUrl has replaced the request URL and version 7 is stored.
            waitUntil { AdPreferences.instance.getBoolean("preLoadNet", false) }
            assertEquals("http://ssp.invalid/ad", AdPreferences.instance.getString("hisavanaRequestUrl", ""))
            assertEquals("7", AdPreferences.instance.getString("hisavanaCurrentCloudControlVersion", ""))
            // With the cache cleared, the limit of 3 checked below cannot come from an earlier
            // cached copy.
            CodeSeatStore.seatCache.clear()
            assertEquals(3, CodeSeatStore.instance.i("seat")!!.adShowCountLimit)
            assertTrue(CodeSeatStore.instance.o())
        }
    }
}
