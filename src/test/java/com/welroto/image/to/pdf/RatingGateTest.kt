/*
 * Tests the rating prompt on MainActivity's home screen, driven by three keys in the "MyPref"
 * preferences: canShown, alreadyHave and lastRatingShown. startWith clears and commits them before
 * building a fresh activity, so each case sees exactly the given values. The prompt is detected by
 * its message text. Its five stars are the last five clickables, after the two home cards. Another
 * case checks that an export brings the prompt back home once.
 */
package com.welroto.image.to.pdf

import android.Manifest
import android.content.Context
import android.content.Intent
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RatingGateTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    private val message = "We are a small team dedicated to building great apps. Your 5-star rating would help us a lot!"
    /**
     * Taken before any prompt, so a stored lastRatingShown of at least this value was written
     * during the test.
     */
    private val now = System.currentTimeMillis()

    private fun startWith(canShown: Boolean, alreadyHave: Boolean, lastRatingShown: Long): Pair<MainActivity, WindowContent> {
        // commit writes synchronously, so the activity built next reads these values.
        prefs.edit().clear().putBoolean("canShown", canShown).putBoolean("alreadyHave", alreadyHave)
            .putLong("lastRatingShown", lastRatingShown).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity to WindowContent(activity).also { it.settle() }
    }

    private fun WindowContent.stars() = clickables().takeLast(5)

    @Test
    fun promptShowsOnlyWhenThePrefsSaySo() {
        // Each false case breaks one condition: canShown off, already rated, or shown only an hour
        // ago.
        assertFalse(message in startWith(canShown = false, alreadyHave = false, lastRatingShown = 0).second.texts())
        assertFalse(message in startWith(canShown = true, alreadyHave = true, lastRatingShown = 0).second.texts())
        val anHourAgo = now - TimeUnit.HOURS.toMillis(1)
        assertFalse(message in startWith(canShown = true, alreadyHave = false, lastRatingShown = anHourAgo).second.texts())

        val (_, screen) = startWith(canShown = true, alreadyHave = false, lastRatingShown = 0)
        assertTrue(message in screen.texts())
        assertEquals(7, screen.clickables().size) // the two cards and five stars
        // Showing the prompt turns canShown off, so it appears once per grant.
        assertFalse(prefs.getBoolean("canShown", true))
    }

    @Test
    fun aLowRatingClosesThePromptAndAHighOneOpensTheStorePage() {
        val (activity, screen) = startWith(canShown = true, alreadyHave = false, lastRatingShown = 0)
        // The third star, a rating of 3, only closes the prompt: the time is stamped, alreadyHave
        // stays false and nothing is launched.
        screen.click(screen.stars()[2])
        assertFalse(message in screen.texts())
        assertTrue(prefs.getLong("lastRatingShown", 0) >= now)
        assertFalse(prefs.getBoolean("alreadyHave", false))
        assertNull(shadowOf(activity).nextStartedActivity)

        val (activity2, screen2) = startWith(canShown = true, alreadyHave = false, lastRatingShown = 0)
        // The fifth star marks the app as rated and starts an ACTION_VIEW intent for the store
        // page.
        screen2.click(screen2.stars()[4])
        assertTrue(prefs.getBoolean("alreadyHave", false))
        val intent = shadowOf(activity2).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://image-to-pdf-pdf-reader.en.uptodown.com/android", intent.dataString)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
    fun anExportShowsThePromptBackHomeUntilItIsDismissedAndNotAtTheNextStart() {
        Gallery.withImages(1)
        // canShown is false, so no prompt appears at start; only the export can bring it.
        val (_, screen) = startWith(canShown = false, alreadyHave = false, lastRatingShown = 0)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        screen.click(screen.clickables()[0])
        screen.click(screen.cells()[0])
        screen.click(screen.clickables().last())
        screen.waitFor { "Export" in screen.texts() }
        screen.click(screen.clickableWith("Export"))
        screen.type(0, "trip")
        screen.click(screen.clickableWith("Export"))
        screen.settle()
        // Filtering keeps screen order: the home title, then the prompt message, so the prompt
        // shows over the home screen.
        assertEquals(listOf("Image To PDF", message), screen.texts().filter { it == message || it == "Image To PDF" })

        ShadowDialog.getLatestDialog().onBackPressed() // dismisses the prompt
        screen.settle()
        assertFalse(message in screen.texts())
        // A new activity reads the same preferences, and dismissing did not turn canShown back on.
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(message in WindowContent(restarted).also { it.settle() }.texts())
    }
}
