/*
 * Checks VideoPlayerListener built around three different objects: player controls, an ad's
 * visibility tracker, and a wrapped DASH source. With controls, each player event changes which
 * views are shown and also reaches the recording listener. With the tracker, running it hands the
 * ad to the impression listener. With the source, a failed time sync ends without a retry.
 */
package app.ad.video

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.dash.DashMediaSource
import app.loader.Loader
import app.player.VideoControls
import app.util.Logger
import app.wrap.WrapperAdapter
import com.cloud.hisavana.sdk.common.widget.video.AdVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class VideoPlayerListenerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val listener = RecordingPlayerListener(events)

    /**
     * Builds fresh controls with every view present and showControls on, so each visibility change
     * below can be observed.
     */
    private fun controls() = VideoControls().apply {
        listener = this@VideoPlayerListenerTest.listener
        showControls = true
        volumeButton = ImageView(context)
        playButton = View(context)
        coverView = View(context)
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        videoView = AdVideoView(context)
    }

    @Test
    fun playerEventsUpdateTheControlsAndReachTheListener() {
        val controls = controls()
        val relay = VideoPlayerListener(controls)
        relay.b(0f)
        // At volume 0 the volume button must load this drawable resource; the test pins its id.
        assertEquals(2131230943, shadowOf(controls.volumeButton.drawable).createdFromResId)
        relay.c(true)
        // playWhenReady true hides the play button.
        assertEquals(View.GONE, controls.playButton.visibility)
        relay.d()
        // On completion only the play button is shown; the volume button, the cover view and the
        // progress bar are hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), listOf(controls.playButton, controls.volumeButton, controls.coverView, controls.progressBar).map { it.visibility })
        // The video view's own cover is shown on completion, while the separate cover view stays
        // hidden.
        assertEquals(View.VISIBLE, controls.videoView.cover.visibility)
        relay.e()
        // Starting shows the volume button and the cover view again.
        assertEquals(View.VISIBLE to View.VISIBLE, controls.volumeButton.visibility to controls.coverView.visibility)
        assertEquals(listOf("volume 0.0", "playWhenReady true", "completed", "started"), events)
    }

    @Test
    fun impressionRunnableHandsTheAdToItsListener() {
        val seen = mutableListOf<Any>()
        val holder = AdViewHolder("ad").apply { impressionListener = object : app.service.AdImpressionListener() { override fun dispatch(ad: Any) { seen += ad } } }
        // onRun on the holder's tracker hands the holder's ad, here the string, to the impression
        // listener.
        VideoPlayerListener(holder.visibilityTracker).onRun()
        assertEquals(listOf<Any>("ad"), seen)
    }

    @Test
    fun aFailedTimeSyncEndsWithoutRetry() {
        val source = DashMediaSource()
        val callback = VideoPlayerListener(WrapperAdapter(source, 0))
        // A load error during time sync is answered with DONT_RETRY and marks the sync as both
        // finished and failed.
        assertSame(Loader.DONT_RETRY, callback.onLoadErrorHandled(null, IOException("offline"), 1))
        assertEquals(true to true, source.timeSyncFinished to source.timeSyncFailed)
        // The second case runs with the logger marked as not initialised; the flag is changed
        // while holding its init lock.
        synchronized(Logger.initLock) { Logger.initialized = false }
        val again = DashMediaSource()
        // The plain onLoadError path with zero times also marks the sync as failed.
        VideoPlayerListener(WrapperAdapter(again, 0)).onLoadError(null, 0, 0)
        assertEquals(true, again.timeSyncFailed)
    }
}
