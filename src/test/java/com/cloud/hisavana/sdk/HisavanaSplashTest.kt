/*
 * Drives the splash ad end to end against a LocalAdServer. A load fetches the ad JSON and then the
 * image it names, and the listener records loaded, closed or failed events in the order they
 * arrive. Before each test the ad, config and default-ad tables are emptied, and a single "splash"
 * seat is put in CodeSeatStore's cache so the load finds it. Each load waits on the main looper
 * with waitUntil until the listener has heard at least one event.
 */
package com.cloud.hisavana.sdk

import android.app.Activity
import android.os.Looper
import android.widget.RelativeLayout
import com.cloud.hisavana.sdk.LocalAdServer.Companion.waitUntil
import com.cloud.hisavana.sdk.api.adx.TSplashView
import com.cloud.hisavana.sdk.api.view.AdCloseView
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO
import listener.AdListenerBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import prefs.AdPreferences

@RunWith(RobolectricTestRunner::class)
class HisavanaSplashTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Events are kept in arrival order, and the tests compare the whole list, so an extra or
     * repeated callback fails them.
     */
    private val heard = mutableListOf<String>()
    private val listener = object : AdListenerBase() {
        override fun onAdLoaded() { heard += "loaded" }
        override fun onAdClosed() { heard += "closed" }
        override fun onAdFailed(code: TaErrorCode?) { heard += "failed" }
    }

    @Before
    fun emptyStores() {
        val db = AdStorageHelper.getDatabase()
        for (table in listOf("adList", "cloud_config", "default_ad")) db.delete(table, null, null)
        CodeSeatStore.seatCache.clear()
        CodeSeatStore.seatCache["splash"] = ConfigCodeSeatDTO().apply { codeSeatId = "splash"; codeSeatType = 4; adShowCountLimit = -1 }
    }

    private fun withServer(imageCode: Int, block: (LocalAdServer) -> Unit) {
        // The served JSON names the image by URL, but the port is only known once the server is
        // running, so the answer lambda captures base and reads it at request time, after it has
        // been set.
        var base = ""
        // "/img" answers with imageCode and every other path with a one-ad JSON, so one server
        // handles both the ad request and the image fetch.
        LocalAdServer { path, _ ->
            if (path == "/img") imageCode to "image" else 200 to """{"code":0,"data":{"codeSeatId":"splash","codeSeatType":4,"ads":[
                {"adCreativeId":"s1","codeSeatId":"splash","materialType":1,"dspType":1,"adImgUrl":"$base/img"}]}}"""
        }.use { server ->
            base = server.url("")
            // Runs inside use, so the server is stopped even when the block throws.
            block(server)
        }
    }

    private fun load(server: LocalAdServer): TSplashView {
        // Points the SDK's ad request at this server before the load is started.
        AdPreferences.instance.putString("hisavanaRequestUrl", server.url("/ad"))
        return TSplashView(activity, null).apply {
            setPlacementId("splash")
            setListener(listener)
            adEngine.loadAd()
        }.also { waitUntil { heard.isNotEmpty() } }
    }

    @Test
    fun theSplashViewLoadsAServedAdAndItsCloseViewClosesIt() {
        // lateinit because the view is built inside the server block and checked after the server
        // has closed.
        lateinit var view: TSplashView
        withServer(200) { view = load(it) }
        assertEquals(listOf("loaded"), heard)
        assertEquals(0, view.adStatus)
        assertEquals("s1", view.adEngine.currentAd.adCreativeId)

        activity.setContentView(view)
        // Gives the engine's container a child, which the close is expected to remove once the
        // fade-out runs.
        view.adEngine.container.addView(AdCloseView(activity, null))
        val close = AdCloseView(activity, null)
        // Both listeners below share this one CloseAdState, which is how the second click can see
        // the first and be ignored.
        val state = CloseAdState()
        CloseAdClickListener(state, view.adEngine, view.adEngine.currentAd, false, activity, close).onClick(close)
        waitUntil { heard.size == 2 }
        assertEquals(listOf("loaded", "closed"), heard)
        // the splash fades out and empties its container
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(0, view.adEngine.container.childCount)
        // a second click within two seconds does nothing
        CloseAdClickListener(state, view.adEngine, view.adEngine.currentAd, false, activity, close).onClick(close)
        assertEquals(listOf("loaded", "closed"), heard)
    }

    @Test
    fun aSplashWhoseImageCannotBeFetchedFails() {
        // The ad JSON is served, but a 404 for its image turns the whole load into a single
        // failure event.
        withServer(404) { load(it) }
        assertEquals(listOf("failed"), heard)
    }

    @Test
    fun aShownSplashCountsDownItsForceCloseTimeUntilItCloses() {
        // Built directly, with no server or load, and an empty AdsDTO as its current ad.
        val splash = SplashAd(activity, RelativeLayout(activity)).apply { currentAd = AdsDTO() }
        splash.onAdShow()
        Thread.sleep(50)
        splash.closeAd()
        // The 50 ms sleep must show in the remaining time: it has to have dropped to 9950 or less,
        // but not to zero.
        assertTrue(splash.remainForceCloseAdTime in 1..9950)
    }
}
