package com.welroto.image.to.pdf

import android.content.Context
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RatingGateTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)

    private fun startWith(canShown: Boolean, alreadyHave: Boolean, lastRatingShown: Long): WindowContent {
        prefs.edit().clear().putBoolean("canShown", canShown).putBoolean("alreadyHave", alreadyHave)
            .putLong("lastRatingShown", lastRatingShown).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return WindowContent(activity).also { it.settle() }
    }

    @Test
    fun promptShowsOnlyWhenThePrefsSaySo() {
        val now = System.currentTimeMillis()
        assertFalse("OK" in startWith(canShown = false, alreadyHave = false, lastRatingShown = 0).texts())
        assertFalse("OK" in startWith(canShown = true, alreadyHave = true, lastRatingShown = 0).texts())
        assertFalse("OK" in startWith(canShown = true, alreadyHave = false, lastRatingShown = now - TimeUnit.HOURS.toMillis(1)).texts())

        val screen = startWith(canShown = true, alreadyHave = false, lastRatingShown = now - TimeUnit.DAYS.toMillis(2))
        assertTrue("OK" in screen.texts())
        assertFalse(prefs.getBoolean("canShown", true))

        screen.clickOn("OK")
        assertFalse("OK" in screen.texts())
        assertTrue(prefs.getLong("lastRatingShown", 0) >= now)
    }
}
