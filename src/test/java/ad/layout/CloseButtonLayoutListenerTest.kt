/*
 * Robolectric test of CloseButtonLayoutListener. A menu and a close button are laid out in an 800
 * by 600 frame, onGlobalLayout runs once, and the test checks the start margins and visibility
 * given to the menu's primary and secondary ad views.
 */
package ad.layout

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.cloud.hisavana.sdk.R
import com.cloud.hisavana.sdk.api.view.AdCloseView
import com.cloud.hisavana.sdk.common.widget.expandmenu.ExpandMenuView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloseButtonLayoutListenerTest {

    /**
     * closeLeft sets the close button's left margin, and hideSecondary goes straight to the
     * listener.
     */
    private fun layOut(closeLeft: Int, hideSecondary: Boolean): Pair<View, View> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        val menu = ExpandMenuView(activity)
        val close = AdCloseView(activity, null)
        root.addView(menu, FrameLayout.LayoutParams(400, 100).apply { leftMargin = 100 })
        root.addView(close, FrameLayout.LayoutParams(40, 40).apply { leftMargin = closeLeft })
        // The primary view is forced to 60 wide, so half of it, 30, enters the centring sum.
        val primary = menu.findViewById<View>(R.id.primary_ad_view)!!.apply { layoutParams.width = 60 }
        val secondary = menu.findViewById<View>(R.id.secondary_ad_view)!!
        activity.setContentView(root)
        // Explicit measure and layout give every view real positions before the listener reads
        // them.
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 800, 600)
        CloseButtonLayoutListener(menu, close, hideSecondary).onGlobalLayout()
        return primary to secondary
    }

    @Test
    fun theMenuAdsAreCenteredUnderTheCloseButtonWithinTheMenu() {
        val (primary, secondary) = layOut(closeLeft = 300, hideSecondary = false)
        // 200 from the menu's edge, plus half the close button (20), less half the primary view (30)
        assertEquals(190, (primary.layoutParams as RelativeLayout.LayoutParams).marginStart)
        assertEquals(190, (secondary.layoutParams as RelativeLayout.LayoutParams).marginStart)
        // With hideSecondary false, the primary view is expected to end up GONE and the secondary
        // VISIBLE.
        assertEquals(View.GONE to View.VISIBLE, primary.visibility to secondary.visibility)

        // Unclamped, the margin would be 600 + 20 − 30 = 590, so the expected 191 shows the limit
        // taking effect.
        val (farPrimary, farSecondary) = layOut(closeLeft = 700, hideSecondary = true)
        // at most the menu's 210 less its 11 start and 8 end margins
        assertEquals(191, (farPrimary.layoutParams as RelativeLayout.LayoutParams).marginStart)
        assertEquals(View.VISIBLE to View.GONE, farPrimary.visibility to farSecondary.visibility)
    }
}
