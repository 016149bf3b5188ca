/*
 * Checks AdBadgeView's text: it reads "Ad" by default, and under the RU display rule a count of 3
 * is appended as "Ad 3+". A later count of 0 puts the plain text back, so each applyRule call
 * rewrites the text rather than adding to it.
 */
package com.cloud.hisavana.sdk.api.view

import androidx.activity.ComponentActivity
import com.cloud.hisavana.sdk.common.constant.Constants.AdDisplayRule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HisavanaViewsTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun theBadgeReadsItsTextAndUnderTheRuRuleItsCount() {
        val badge = AdBadgeView(activity, null)
        assertEquals("Ad", badge.text.toString())
        badge.applyRule(AdDisplayRule.RU, 3)
        assertEquals("Ad 3+", badge.text.toString())
        badge.applyRule(AdDisplayRule.RU, 0)
        assertEquals("Ad", badge.text.toString())
    }
}
