package com.welroto.image.to.pdf

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdServer
import com.google.android.gms.internal.ads.qa
import com.google.firebase.firestore.FirebaseFirestore
import app.utils.CommonUtils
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

    private fun admobOn() = PdfUtils.getPreferences(app).edit().putBoolean("adm_status", true).putString("adm_banner", "banner").commit()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** A one-page PDF in the media store, and the permission to list it. */
    private fun onePdf() {
        val pdf = File(app.filesDir, "plain.pdf")
        Document().apply { PdfWriter.getInstance(this, FileOutputStream(pdf)); open(); add(Paragraph("one")); close() }
        MediaStoreRows.rows = listOf(mapOf(MediaStore.Files.FileColumns.DATA to pdf.path, MediaStore.Files.FileColumns.SIZE to pdf.length()))
        Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        PageStandIn.rendered = 0
    }

    @Test
    fun withNoFillCreatingGoesOnAtOnceAndTheLoadRetryStopsAtTheThirdRequest() {
        admobOn()
        Gallery.withImages(1)
        val activity = start()
        val screen = WindowContent(activity).also { it.settle() }
        screen.waitFor { activity.imageViewModel.bannerAd.value?.isAttachedToWindow == true }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        screen.click(screen.clickables()[0])
        screen.click(screen.cells()[0])
        screen.click(screen.clickables().last())
        assertTrue("Create New PDF" in screen.texts())
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        // The third miss requests an interstitial; each failure retries while adCounter < 3.
        var goneOn = 0
        repeat(2) { NativeAdsUtils.showAd(activity, activity.imageViewModel) { goneOn++ } }
        assertEquals(2, goneOn)
        idle()
        assertEquals(3, AdServer.interstitialRequests)
        // adCounter is never reset: a later failure retries no more.
        NativeAdsUtils.loadInterstitialAd(activity)
        idle()
        assertEquals(4, AdServer.interstitialRequests)
    }

    @Test
    fun aPdfOpensAtOnceWithNoFillAndAfterTheInterstitialsDismissalWhenOneIsLoaded() {
        onePdf()
        admobOn()
        val activity = start()
        val screen = WindowContent(activity).also { it.settle() }
        screen.click(screen.clickables()[1])
        screen.waitFor { "plain.pdf" in screen.texts() }
        // The one banner view moved to the list's slot.
        assertTrue(activity.imageViewModel.bannerAd.value!!.isAttachedToWindow)
        screen.click(screen.clickableWith("plain.pdf"))
        screen.waitFor { PageStandIn.rendered == 1 }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())

        activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor { "plain.pdf" in screen.texts() }
        AdServer.fills = true
        NativeAdsUtils.loadInterstitialAd(activity)
        idle()
        screen.click(screen.clickableWith("plain.pdf"))
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals(1, PageStandIn.rendered)
        ad.dismiss()
        screen.waitFor { PageStandIn.rendered == 2 }
    }

    @Test
    fun theSettingsDocumentIsStoredInThePrefsAndTheNextStartLoadsItsBanner() {
        val prefs = PdfUtils.getPreferences(app)
        start()
        idle()
        assertFalse(prefs.contains("adm_status")) // no document, nothing written
        FirebaseFirestore.getInstance().collection("settings").document("ads")
            .set(mapOf("adm_status" to true, "adm_banner" to "settings-banner", "hi_reward" to "settings-reward"))
        start()
        idle()
        assertTrue(prefs.getBoolean("adm_status", false))
        assertEquals(listOf("settings-banner", "settings-reward", ""), listOf("adm_banner", "hi_reward", "un_inter").map { prefs.getString(it, null) })
        AdServer.fills = true
        val next = start()
        WindowContent(next).waitFor { next.imageViewModel.bannerAd.value != null }
        assertEquals("settings-banner", next.imageViewModel.bannerAd.value!!.getAdUnitId())
    }

    @Test
    fun homeShowsTheBannerViewAndTheFilledNativeAdInItsLayout() {
        admobOn()
        AdServer.nativeAd = qa("Headline", "Body", "Install")
        val activity = start()
        WindowContent(activity).waitFor { activity.findViewById<TextView>(R.id.ad_headline) != null }
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
        assertEquals(listOf("Headline", "Body", "Install"), listOf(R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action).map { text(it) })
        assertTrue(activity.imageViewModel.bannerAd.value!!.isAttachedToWindow)
    }

    @Test
    fun withAdMobOffTheUnityAdLoadedOnTheFirstStepShowsOnTheNextAndItsCloseGoesOn() {
        PdfUtils.getPreferences(app).edit().putBoolean("hi_status", true).putString("un_inter", "unity").putString("hi_reward", "hi").commit()
        AdServer.fills = true
        val activity = start()
        var goneOn = 0
        NativeAdsUtils.showAd(activity, activity.imageViewModel) { goneOn++ }
        assertEquals(1, goneOn)
        idle()
        assertTrue(activity.imageViewModel.interstitialLoaded.value)
        NativeAdsUtils.showAd(activity, activity.imageViewModel) { goneOn++ }
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals(1, goneOn)
        AdServer.fills = false
        ad.dismiss()
        idle()
        assertEquals(2, goneOn)
        assertFalse(activity.imageViewModel.interstitialLoaded.value)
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
