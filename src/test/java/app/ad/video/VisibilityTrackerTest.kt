package app.ad.video

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.service.ServiceLocator
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VisibilityTrackerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val seen = mutableListOf<Any>()

    /** An ad view of 100 x 100 at left, on a screen 320 pixels wide. */
    private fun holderAt(left: Int): AdViewHolder {
        val root = FrameLayout(activity)
        val view = View(activity)
        root.addView(view, FrameLayout.LayoutParams(100, 100).apply { leftMargin = left })
        activity.setContentView(root, FrameLayout.LayoutParams(400, 400))
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 400, 400)
        return AdViewHolder(TaNativeInfo(AdsDTO())).apply {
            hostView = WeakReference(view)
            progressBar = object : ServiceLocator() { override fun dispatch(ad: Any) { seen += ad } }
        }
    }

    @Test
    fun visibleRatioIsTheShareOfTheViewOnScreen() {
        assertEquals(100, holderAt(0).visibilityTracker.computeVisibleRatio())
        val half = holderAt(270)
        assertEquals(50, half.visibilityTracker.computeVisibleRatio())
        assertEquals("50*100", half.visibilityTracker.multiHandler.secondary)
        (half.hostView.get() as View).parent.let { (it as View).visibility = View.INVISIBLE }
        assertEquals(0, half.visibilityTracker.computeVisibleRatio())
    }

    @Test
    fun anAdSeenForASecondIsDispatchedOnceAndAReleasedOneNot() {
        val holder = holderAt(0)
        AdConstants.executor.dispatch(holder)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(emptyList<Any>(), seen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(holder.ad), seen)
        assertSame(holder.getAdItem(), (holder.ad as TaNativeInfo).adItem)

        val released = holderAt(0)
        AdConstants.executor.dispatch(released)
        AdConstants.executor.release(released.ad)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, seen.size)
    }
}
