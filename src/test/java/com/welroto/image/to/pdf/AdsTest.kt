package com.welroto.image.to.pdf

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdServer
import com.welroto.image.to.pdf.utils.PdfUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun noFill() {
        AdServer.fills = false
        AdServer.nativeAd = null
        AdServer.interstitialRequests = 0
    }

    private fun admobOn() = PdfUtils.getPreferences(app).edit().putBoolean("adm_status", true).commit()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
        Robolectric.buildActivity(MainActivity::class.java).setup()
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
