package com.welroto.image.to.pdf

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdServer
import com.google.android.gms.internal.ads.qa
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
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    }

    private fun admobOn() = PdfUtils.getPreferences(app).edit().putBoolean("adm_status", true).putString("adm_banner", "banner").commit()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        throw AssertionError("not reached")
    }

    @Test
    fun withNoFillEveryWaitGoesOnAtOnceAndTheLoadRetryStopsAtTheThirdRequest() {
        admobOn()
        val activity = start()
        var goneOn = 0
        // The third miss requests an interstitial; each failure retries while adCounter < 3.
        repeat(3) { NativeAdsUtils.showAd(activity, activity.imageViewModel) { goneOn++ } }
        assertEquals(3, goneOn)
        idle()
        assertEquals(3, AdServer.interstitialRequests)
        // adCounter is never reset: a later failure retries no more.
        NativeAdsUtils.loadInterstitialAd(activity)
        idle()
        assertEquals(4, AdServer.interstitialRequests)
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        waitFor { activity.imageViewModel.bannerAd.value?.isAttachedToWindow == true }
        assertNull(activity.findViewById(R.id.ad_headline))
    }

    @Test
    fun aFilledInterstitialShowsBeforeThePdfOpensAndTheViewerFollowsItsDismissal() {
        val pdf = File(app.filesDir, "plain.pdf")
        Document().apply { PdfWriter.getInstance(this, FileOutputStream(pdf)); open(); add(Paragraph("one")); close() }
        MediaStoreRows.rows = listOf(mapOf(MediaStore.Files.FileColumns.DATA to pdf.path, MediaStore.Files.FileColumns.SIZE to pdf.length()))
        Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        PageStandIn.rendered = 0
        admobOn()
        AdServer.fills = true
        val activity = start()
        NativeAdsUtils.loadInterstitialAd(activity)
        val screen = WindowContent(activity)
        screen.settle()
        println("DBG0 " + screen.clickables().size + " " + screen.texts() + ShadowDialog.getShownDialogs())
        screen.click(screen.clickables()[1])
        screen.settle()
        println("DBG1 " + screen.clickables().size + " " + screen.texts() + ShadowDialog.getShownDialogs())
        waitFor { "plain.pdf" in screen.texts() }
        fun SemanticsNode.texts(): List<String> =
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        screen.click(screen.clickables().last { "plain.pdf" in it.texts() })

        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals(0, PageStandIn.rendered)
        println("DBG before: " + ShadowDialog.getShownDialogs() + " loaded=" + NativeAdsUtils.isInterstitialLoaded + " req=" + AdServer.interstitialRequests + " texts=" + screen.texts())
        ad.dismiss()
        screen.settle()
        println("DBG after: " + ShadowDialog.getShownDialogs() + " loaded=" + NativeAdsUtils.isInterstitialLoaded + " texts=" + screen.texts())
        waitFor { PageStandIn.rendered == 1 }
    }

    @Test
    fun homeShowsTheBannerViewAndTheFilledNativeAdInItsLayout() {
        admobOn()
        AdServer.nativeAd = qa("Headline", "Body", "Install")
        val activity = start()
        waitFor { activity.findViewById<TextView>(R.id.ad_headline) != null }
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
        assertEquals(listOf("Headline", "Body", "Install"), listOf(R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action).map { text(it) })
        assertTrue(activity.imageViewModel.bannerAd.value!!.isAttachedToWindow)
    }

    /** The app leaves the foreground and comes back to it. */
    private fun backToForeground() {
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
        backToForeground()
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        backToForeground()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        ad.dismiss()
        idle()
        backToForeground()
        assertTrue(ShadowDialog.getLatestDialog().let { it !== ad && it.isShowing })
    }
}
