/*
 * Runs the app's MainActivity under Robolectric and checks how its ad code orders screens around
 * banners, native ads, interstitials, app-open ads and Hisavana ads. AdServer.fills decides
 * whether ad requests succeed. Each test sets ad preferences, starts activities, drives the UI
 * through WindowContent, then checks shown dialogs, rendered page counts, request counts or logs.
 * Ad state lives in static fields and process-wide singletons, so noAdsAndNoFill resets all of it
 * both before and after each test.
 */
package com.welroto.image.to.pdf

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdServer
import com.google.android.gms.internal.ads.qa
import com.google.firebase.firestore.FirebaseFirestore
import app.utils.CommonUtils
import com.cloud.hisavana.sdk.CodeSeatStore
import com.cloud.hisavana.sdk.LocalAdServer
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import com.welroto.image.to.pdf.PdfRendererStandIn.PageStandIn
import com.welroto.image.to.pdf.admob.AdCache
import com.welroto.image.to.pdf.admob.NativeAdsUtils
import com.welroto.image.to.pdf.domain.MediaRepositoryTest.MediaStoreRows
import com.welroto.image.to.pdf.utils.PdfUtils
import java.io.File
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import prefs.AdPreferences

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PageStandIn::class])
class AdsTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The ad state is process-wide: each test starts with none. */
    @Before
    @After
    fun noAdsAndNoFill() {
        AdServer.fills = false
        AdServer.nativeAd = null
        AdServer.interstitialRequests = 0
        NativeAdsUtils.interstitialAd = null
        NativeAdsUtils.isInterstitialLoaded = false
        NativeAdsUtils.interstitialRetryCount = 0
        NativeAdsUtils.adCounter = 0
        AdCache.currentAd = null
        CommonUtils.unityLoading = false
        FirebaseFirestore.getInstance().documents.clear()
        // The view models' factory is process-wide and keeps the first test's application (and its preferences).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Turns on adm_status and sets a banner id, committing synchronously so the activity started
     * next reads them.
     */
    private fun admobOn() = PdfUtils.getPreferences(app).edit().putBoolean("adm_status", true).putString("adm_banner", "banner").commit()

    /**
     * Runs every task due on the main looper now, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** A one-page PDF in the media store, and the permission to list it. */
    private fun onePdf() {
        val pdf = File(app.filesDir, "plain.pdf")
        // Writes a one-paragraph PDF with iText, which gives a single page.
        Document().apply { PdfWriter.getInstance(this, FileOutputStream(pdf)); open(); add(Paragraph("one")); close() }
        // The media store query will list just this file, with its path and size.
        MediaStoreRows.rows = listOf(mapOf(MediaStore.Files.FileColumns.DATA to pdf.path, MediaStore.Files.FileColumns.SIZE to pdf.length()))
        Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Reset because rendered counts page renders across the whole process.
        PageStandIn.rendered = 0
    }

    @Test
    fun withNoFillCreatingGoesOnAtOnceAndTheLoadRetryStopsAtTheThirdRequest() {
        admobOn()
        // One image in the gallery, for the picker's first cell.
        Gallery.withImages(1)
        val activity = start()
        val screen = WindowContent(activity).also { it.settle() }
        screen.waitFor { activity.imageViewModel.bannerAd.value?.isAttachedToWindow == true }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Opens the picker, selects the first cell and presses the last clickable, the forward
        // button. With no fill, the next screen appears with no ad dialog.
        screen.click(screen.clickables()[0])
        screen.click(screen.cells()[0])
        screen.click(screen.clickables().last())
        assertTrue("Create New PDF" in screen.texts())
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        // The third miss requests an interstitial; each failure retries while adCounter < 3.
        var goneOn = 0
        // With nothing loaded, each showAd call runs its continuation at once.
        repeat(2) { NativeAdsUtils.showAd(activity, activity.imageViewModel) { goneOn++ } }
        assertEquals(2, goneOn)
        // idle lets the failed loads and their retries run until the counter stops them.
        idle()
        assertEquals(3, AdServer.interstitialRequests)
        // adCounter is never reset: a later failure retries no more.
        NativeAdsUtils.loadInterstitialAd(activity)
        idle()
        // The extra load adds exactly one request with no retry after it, so the count goes from 3
        // to 4.
        assertEquals(4, AdServer.interstitialRequests)
    }

    @Test
    fun aPdfOpensAtOnceWithNoFillAndAfterTheInterstitialsDismissalWhenOneIsLoaded() {
        onePdf()
        admobOn()
        val activity = start()
        val screen = WindowContent(activity).also { it.settle() }
        // The second clickable leads to the PDF list.
        screen.click(screen.clickables()[1])
        screen.waitFor { "plain.pdf" in screen.texts() }
        // The one banner view moved to the list's slot.
        assertTrue(activity.imageViewModel.bannerAd.value!!.isAttachedToWindow)
        // With no interstitial loaded, the PDF opens straight away and renders one page, with no
        // dialog shown.
        screen.click(screen.clickableWith("plain.pdf"))
        screen.waitFor { PageStandIn.rendered == 1 }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())

        activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor { "plain.pdf" in screen.texts() }
        // From here requests fill, so this load leaves an interstitial ready for the next open.
        AdServer.fills = true
        NativeAdsUtils.loadInterstitialAd(activity)
        idle()
        screen.click(screen.clickableWith("plain.pdf"))
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        // The ad dialog is showing and the page has not rendered again: the open waits for the
        // dismissal.
        assertEquals(1, PageStandIn.rendered)
        ad.dismiss()
        // Dismissing the ad lets the open go on, rendering a second time.
        screen.waitFor { PageStandIn.rendered == 2 }
    }

    @Test
    fun theSettingsDocumentIsStoredInThePrefsAndTheNextStartLoadsItsBanner() {
        val prefs = PdfUtils.getPreferences(app)
        start()
        idle()
        assertFalse(prefs.contains("adm_status")) // no document, nothing written
        // A settings/ads document in Firestore feeds the next start.
        FirebaseFirestore.getInstance().collection("settings").document("ads")
            .set(mapOf("adm_status" to true, "adm_banner" to "settings-banner", "hi_reward" to "settings-reward"))
        start()
        idle()
        assertTrue(prefs.getBoolean("adm_status", false))
        // A field missing from the document, here un_inter, is stored as an empty string.
        assertEquals(listOf("settings-banner", "settings-reward", ""), listOf("adm_banner", "hi_reward", "un_inter").map { prefs.getString(it, null) })
        // The third start, which follows the one that copied the settings, loads a banner with the
        // stored id.
        AdServer.fills = true
        val next = start()
        WindowContent(next).waitFor { next.imageViewModel.bannerAd.value != null }
        assertEquals("settings-banner", next.imageViewModel.bannerAd.value!!.getAdUnitId())
    }

    @Test
    fun homeShowsTheBannerViewAndTheFilledNativeAdInItsLayout() {
        admobOn()
        // The native ad that fills, with its headline, body and call-to-action texts.
        AdServer.nativeAd = qa("Headline", "Body", "Install")
        val activity = start()
        WindowContent(activity).waitFor { activity.findViewById<TextView>(R.id.ad_headline) != null }
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
        // Each text lands in its own view of the native ad layout.
        assertEquals(listOf("Headline", "Body", "Install"), listOf(R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action).map { text(it) })
        assertTrue(activity.imageViewModel.bannerAd.value!!.isAttachedToWindow)
    }

    @Test
    fun withAdMobOffTheUnityAdLoadedOnTheFirstStepShowsOnTheNextAndItsCloseGoesOn() {
        // adm_status stays unset while the Hisavana flag, a Unity interstitial id and a reward id
        // are set.
        PdfUtils.getPreferences(app).edit().putBoolean("hi_status", true).putString("un_inter", "unity").putString("hi_reward", "hi").commit()
        AdServer.fills = true
        val activity = start()
        var goneOn = 0
        // The first step has nothing loaded, so it goes on at once and starts a load.
        NativeAdsUtils.showAd(activity, activity.imageViewModel) { goneOn++ }
        assertEquals(1, goneOn)
        idle()
        // idle completes the fill, and the view model records that an interstitial is loaded.
        assertTrue(activity.imageViewModel.interstitialLoaded.value)
        // The second step shows the loaded ad and holds its continuation until the dialog closes.
        NativeAdsUtils.showAd(activity, activity.imageViewModel) { goneOn++ }
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals(1, goneOn)
        // Turned off before the close, so nothing fills again and interstitialLoaded must end
        // false.
        AdServer.fills = false
        ad.dismiss()
        idle()
        // The dismissal runs the held continuation, which brings goneOn to 2.
        assertEquals(2, goneOn)
        assertFalse(activity.imageViewModel.interstitialLoaded.value)
    }

    /** The app leaves the foreground and comes back to it. */
    private fun backToForeground() {
        // The process lifecycle is cast to LifecycleRegistry so the test can send it events
        // directly.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        idle()
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesBackAndIsLoadedAgainAfterIt() {
        admobOn()
        AdServer.fills = true
        start()
        // The first return to the foreground shows no dialog; only the second one does.
        backToForeground()
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        backToForeground()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        ad.dismiss()
        idle()
        backToForeground()
        // After the dismissal a new app-open ad is loaded, so the next return shows a different
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog().let { it !== ad && it.isShowing })
    }

    /** Hisavana on with its native and banner ids, served by the local stand-in ad server: the banner seat gets [banner], any other request [native]. */
    private fun hisavanaServer(native: () -> String, banner: String) = LocalAdServer { path, body ->
        if (path == "/show") 200 to "" else 200 to if ("hbanner" in body) banner else native()
    }.also { server ->
        PdfUtils.getPreferences(app).edit().putBoolean("hi_status", true).putString("hi_native", "hnative").putString("hi_banner", "hbanner").commit()
        // Every Hisavana ad request goes to this server.
        AdPreferences.instance.putString("hisavanaRequestUrl", server.url("/ad"))
        // The native and banner seats are put straight into the cache, with the same seat types as
        // in the served JSON.
        CodeSeatStore.seatCache["hnative"] = ConfigCodeSeatDTO().apply { codeSeatId = "hnative"; codeSeatType = 1; adShowCountLimit = -1 }
        CodeSeatStore.seatCache["hbanner"] = ConfigCodeSeatDTO().apply { codeSeatId = "hbanner"; codeSeatType = 2; adShowCountLimit = -1 }
    }

    /**
     * Collects the text of every TextView under view, depth first, so the native title is found
     * wherever it is laid out.
     */
    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { viewTexts(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun withHisavanaOnItsNativeAdLoadsShowsAfterTheForwardButtonsAdStepAndReportsItsImpressionOnce() {
        // lateinit because the served JSON needs the server's /show URL, which is known only after
        // the server starts. The native lambda reads it at request time.
        lateinit var show: String
        hisavanaServer({ """{"code":0,"data":{"codeSeatId":"hnative","codeSeatType":1,"ads":[{"adCreativeId":"nat","codeSeatId":"hnative",
            "materialType":1,"dspType":1,"showTrackingUrls":["$show"],"nativeObject":{"title":{"text":"Native title"}}}]}}""" }, "").use { server ->
            show = server.url("/show")
            PdfUtils.getPreferences(app).edit().putString("hi_reward", "hreward").putString("un_inter", "unity").commit()
            Gallery.withImages(1)
            val activity = start()
            val screen = WindowContent(activity).also { it.settle() }
            // The native ad loads at start, before any screen shows it.
            screen.waitFor { activity.imageViewModel.hisavanaNativeAd.value != null }
            assertEquals("nat", (activity.imageViewModel.hisavanaNativeAd.value as TaNativeInfo).adItem.adCreativeId)
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            screen.click(screen.clickables()[0])
            // Loaded but not shown: the grid shows no native ad before the ad step.
            assertFalse("Native title" in viewTexts(activity.window.decorView))
            // The forward button's ad step starts the rewarded session that the native ad waits for; it shows back in the grid.
            val forwardAndBack = {
                screen.click(screen.cells()[0])
                screen.click(screen.clickables().last())
                screen.waitFor { "Create New PDF" in screen.texts() }
                activity.onBackPressedDispatcher.onBackPressed()
                screen.waitFor { "Native title" in viewTexts(activity.window.decorView) }
            }
            forwardAndBack()
            // The ad is drawn, but no impression has been reported yet.
            assertFalse("/show" in server.requests)
            // Seen for a second, the ad reports its impression once, however often the screens draw it again.
            val aSecond = { repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) } }
            aSecond()
            screen.waitFor { "/show" in server.requests }
            assertTrue(ShadowLog.getLogsForTag("jordan native").any { it.msg == "Ad show" })
            forwardAndBack()
            aSecond()
            screen.settle()
            // The second showing and the second wait add no report, so there is still exactly one
            // /show request.
            assertEquals(1, server.requests.count { it == "/show" })
        }
    }

    @Test
    fun withHisavanaOnTheBannersLoadReachesItsListener() {
        // The native seat gets a response with code 1001 and no ads, so only the banner's load can
        // succeed.
        hisavanaServer({ """{"code":1001}""" }, """{"code":0,"data":{"codeSeatId":"hbanner","codeSeatType":2,"ads":[
            {"adCreativeId":"ban","codeSeatId":"hbanner","materialType":1,"dspType":1}]}}""").use {
            val activity = start()
            // Success shows only as a log line under the banner's tag. waitUntil fails the test if
            // it does not appear within ten seconds.
            WindowContent(activity).waitFor { ShadowLog.getLogsForTag("jordan Banner").any { it.msg == "Ad request successful" } }
        }
    }
}
