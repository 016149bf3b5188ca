/*
 * Robolectric tests for the banner ad path. They cover loading a served banner and caching its
 * image on disk, reloading through BannerLoadHandler up to its count, and tearing the banner down.
 * They also check that a tap on the banner's WebView opens the landing page while a swipe does
 * not, and that an empty image answer fails an interactive ad's download. Loads run against a
 * LocalAdServer whose URL is written to AdPreferences, and landing pages are checked through the
 * next activity Robolectric records as started.
 */
package com.cloud.hisavana.sdk

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil
import com.cloud.hisavana.sdk.LocalAdServer.Companion.waitUntil
import com.cloud.hisavana.sdk.common.bean.PslinkInfo
import com.cloud.hisavana.sdk.common.util.AdUtils
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO
import listener.AdListenerBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AdPreferences
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HisavanaBannerTest {
    @Test
    fun aServedBannerFillsOnceItsImageIsInReloadsUpToItsCountAndIsTornDown() {
        // The adList table is emptied and the banner seat is seeded in the cache, so the load
        // starts from known storage.
        AdStorageHelper.getDatabase().delete("adList", null, null)
        CodeSeatStore.seatCache["banner"] = ConfigCodeSeatDTO().apply { codeSeatId = "banner"; codeSeatType = 2; adShowCountLimit = -1 }
        var loads = 0
        var base = ""
        LocalAdServer { path, _ ->
            if (path == "/img") 200 to "image" else 200 to """{"code":0,"data":{"codeSeatId":"banner","codeSeatType":2,"ads":[
                {"adCreativeId":"b1","codeSeatId":"banner","materialType":1,"dspType":1,"adImgUrl":"$base/img"}]}}"""
        }.use { server ->
            base = server.url("")
            AdPreferences.instance.putString("hisavanaRequestUrl", server.url("/ad"))
            val banner = TranBanner("banner").apply { listener = object : AdListenerBase() { override fun onAdLoaded() { loads++ } } }
            // Running the task with 0 starts the load; the listener fires only after the ad is in,
            // and by then the image file is in the disk cache.
            BannerLoadTask(banner, 0).onRun()
            waitUntil { loads == 1 }
            assertEquals("b1", banner.platformAd.adCreativeId)
            assertTrue(File(DiskLruCacheUtil.getCachePath(AdUtils.IMAGE_CACHE, "$base/img")).isFile)

            // a count of 2 allows one reload
            banner.handler = BannerLoadHandler(banner, Looper.getMainLooper(), 2)
            // The first message 1 reloads. The second one, sent after the count is used up, makes
            // no request, so the server sees two /ad requests and one /img, because the image is
            // already cached.
            banner.handler.sendEmptyMessage(1)
            waitUntil { loads == 2 }
            banner.handler.sendEmptyMessage(1)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, server.requests.count { it.startsWith("/ad") })
            assertEquals(1, server.requests.count { it.startsWith("/img") })

            // Running the task with 1 tears the banner down, clearing both its ad and its handler.
            BannerLoadTask(banner, 1).onRun()
            assertNull(banner.platformAd)
            assertNull(banner.handler)
        }
    }

    @Test
    fun aTapOnTheBannerPageOpensTheLandingPageAndASwipeDoesNot() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = BannerWebContent().apply {
            ad = AdsDTO().apply { adm = "<p>ad</p>"; clickUrl = "https://landing.example/" }
            webView = WebView(activity)
        }
        // Each gesture is a down at x 0 and an up at upX: an up at 100 opens nothing, an up at 2
        // opens clickUrl, and the last up x is recorded on the content.
        val touch = BannerTouchListener(content, null)
        fun gesture(upX: Float) {
            touch.onTouch(content.webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            touch.onTouch(content.webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, upX, 0f, 0))
        }
        gesture(100f)
        assertNull(shadowOf(activity).nextStartedActivity)
        gesture(2f)
        assertEquals("https://landing.example/", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(2f, content.upX)
    }

    @Test
    fun aNormalClickPageOpensTheLandingPageItNavigatesToOnlyAfterATap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = BannerWebContent().apply {
            ad = AdsDTO().apply { adm = "<p>ad</p>"; isAdmNormalClick = true }
            webView = WebView(activity)
        }
        // With isAdmNormalClick set, the client returns true both times, but it opens the URL only
        // on the second call, after the touch listener has seen a tap on the same content.
        val client = BannerWebViewClient(content, null, BooleanArray(1))
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://landing.example/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(client.shouldOverrideUrlLoading(content.webView, request))
        assertNull(shadowOf(activity).nextStartedActivity)
        val touch = BannerTouchListener(content, null)
        touch.onTouch(content.webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        touch.onTouch(content.webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(client.shouldOverrideUrlLoading(content.webView, request))
        assertEquals("https://landing.example/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun anInteractiveBannerWhoseImageComesBackEmptyFailsItsDownload() {
        val ad = AdsDTO().apply { pslinkInfo = PslinkInfo(); isInteractiveAd = true }
        val counter = DownloadCounter(ad, null)
        // A successful image request with null data finishes the counter for this interactive ad.
        AdImageLoadCallback(counter, 1, ad).onRequestSuccess(0, null)
        assertTrue(counter.finished)
    }
}
