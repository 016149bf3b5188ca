/*
 * Checks what share of an ad view, as a percent, the visibility tracker reports as on screen. It
 * covers a view shown in full, a view half past the screen edge, and a view inside a hidden
 * parent.
 */
package app.ad.video

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class VisibilityTrackerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** An ad view of 100 x 100 at left, on a screen 320 pixels wide. */
    private fun holderAt(left: Int): AdViewHolder {
        val root = FrameLayout(activity)
        val view = View(activity)
        root.addView(view, FrameLayout.LayoutParams(100, 100).apply { leftMargin = left })
        activity.setContentView(root, FrameLayout.LayoutParams(400, 400))
        // The root is measured and laid out by hand at 400 by 400, so the view has bounds before
        // the tracker reads them.
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 400, 400)
        return AdViewHolder(TaNativeInfo(AdsDTO())).apply { hostView = WeakReference(view) }
    }

    @Test
    fun visibleRatioIsTheShareOfTheViewOnScreen() {
        assertEquals(100, holderAt(0).visibilityTracker.computeVisibleRatio())
        val half = holderAt(270)
        // Left 270 plus width 100 reaches 370, which is 50 pixels past the 320 edge, so 50 of the
        // 100 stay visible.
        assertEquals(50, half.visibilityTracker.computeVisibleRatio())
        assertEquals("50*100", half.visibilityTracker.multiHandler.secondary)
        (half.hostView.get() as View).parent.let { (it as View).visibility = View.INVISIBLE }
        assertEquals(0, half.visibilityTracker.computeVisibleRatio())
    }
}
