/*
 * Robolectric tests that start MainActivity with native graphics and read its Compose screen
 * through WindowContent. Each test builds a fresh activity through start(), which settles the main
 * looper so the first frames are composed before any assertion. The first test checks the home
 * screen's single title text, its two clickable cards, that no lazy collection is shown, and the
 * status bar colour. The second test clicks the first card before and after READ_MEDIA_IMAGES is
 * granted, then goes back and opens the second card.
 */
package com.welroto.image.to.pdf

import android.Manifest
import androidx.compose.ui.graphics.toArgb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * setup() takes the activity through create, start, resume and visible. settle() then runs
     * work due in the next 500 ms, so composition and effects have happened before the screen is
     * read.
     */
    private fun start(): Pair<MainActivity, WindowContent> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity to WindowContent(activity).also { it.settle() }
    }

    /** The start command (README): saves target/start.png and prints the texts on screen. */
    @Test
    fun homeScreenShowsTitleAndBothCards() {
        val (activity, screen) = start()
        screen.savePng(File("target/start.png"))
        println("Texts on screen: " + screen.texts() + ", cards: " + screen.clickables().size + " (target/start.png)")
        assertEquals(listOf("Image To PDF"), screen.texts())
        assertEquals(2, screen.clickables().size)
        assertNull(screen.collectionColumns())
        assertEquals(theme.ContentStyles.systemBarColor.toArgb(), activity.window.statusBarColor)
    }

    @Test
    fun cardAsksForThePermissionThenNavigates() {
        val (activity, screen) = start()
        screen.click(screen.clickables()[0])
        // Without the grant, the click only requests the permission, and the home title is still
        // the only text.
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertEquals(listOf("Image To PDF"), screen.texts())

        // Granting the permission on the application's shadow makes the same click navigate
        // instead of asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        screen.click(screen.clickables()[0])
        assertEquals(-1, screen.collectionColumns()) // the image grid
        activity.onBackPressedDispatcher.onBackPressed()
        // Back is handled through the looper, so settle() lets home recompose before its cards are
        // looked up again.
        screen.settle()
        screen.click(screen.clickables()[1])
        assertEquals(1, screen.collectionColumns()) // the PDF list
    }
}
