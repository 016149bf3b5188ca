/*
 * Drives PlayerEventRelay in three setups. In the first it forwards player events to a listener
 * while it updates a progress bar and a video cover. In the second it passes audio sink errors to
 * a renderer's event dispatcher, and in the third it runs work on its own handler thread.
 * RecordingPlayerListener turns each forwarded call into a string, so a test can compare the whole
 * sequence in order.
 */
package app.ad.video

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import com.cloud.hisavana.sdk.common.widget.video.AdVideoView
import com.cloud.hisavana.sdk.x_2
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.AdPlayer
import audio.MediaCodecAudioRenderer

/** Writes each player event it hears into events, by name. */
class RecordingPlayerListener(private val events: MutableList<String>) : x_2 {
    override fun a(error: PlaybackException?) { events += "error" }
    override fun b(volume: Float) { events += "volume $volume" }
    override fun c(playWhenReady: Boolean) { events += "playWhenReady $playWhenReady" }
    override fun d() { events += "completed" }
    override fun e() { events += "started" }
    override fun f(playing: Boolean) { events += "playing $playing" }
    override fun g(width: Int, height: Int) { events += "size ${width}x$height" }
    /**
     * Only the progress value is kept, so the two positions never appear in the recorded events.
     */
    override fun i(newPosition: Long, currentPosition: Long, progress: Int) { events += "progress $progress" }
    override fun k(isMute: Boolean) { events += "mute $isMute" }
    override fun l() { events += "buffering" }
}

@RunWith(RobolectricTestRunner::class)
class PlayerEventRelayTest {
    private val events = mutableListOf<String>()
    private val listener = RecordingPlayerListener(events)

    @Test
    fun relayForwardsEachEventAndShowsOrHidesTheProgressAndCover() {
        val context = RuntimeEnvironment.getApplication()
        val player = AdPlayer().apply {
            listener = this@PlayerEventRelayTest.listener
            // The bar starts hidden, so if it is visible later, only the relay can have shown it.
            progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { visibility = View.GONE }
            videoView = AdVideoView(context)
            // hideCover is set, and the completion check below expects the cover to be hidden as
            // well as the bar.
            hideCover = true
        }
        val relay = PlayerEventRelay(player)
        // The call that the recorder logs as buffering must make the bar visible.
        relay.l()
        assertEquals(View.VISIBLE, player.progressBar.visibility)
        // The third argument, 40, becomes the bar's progress and is also the value the recorder
        // keeps.
        relay.i(10, 20, 40)
        assertEquals(40, player.progressBar.progress)
        relay.k(true)
        relay.d()
        assertEquals(View.GONE to View.GONE, player.progressBar.visibility to player.videoView.cover.visibility)
        // Each call reached the listener once, in the order it was made.
        assertEquals(listOf("buffering", "progress 40", "mute true", "completed"), events)
    }

    @Test
    fun relayPassesAudioSinkErrorsToTheHandler() {
        val errors = mutableListOf<Exception>()
        val audio = object : AudioRendererEventListener { override fun onAudioSinkError(audioSinkError: Exception) { errors += audioSinkError } }
        val error = IllegalStateException("sink")
        // The dispatcher posts to a handler on the main looper, so nothing arrives until that
        // looper is idled.
        PlayerEventRelay(MediaCodecAudioRenderer(MediaCodecAudioRenderer.EventDispatcher(Handler(Looper.getMainLooper()), audio))).onAudioSinkError(error)
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame shows that the very same exception was passed on, not a wrapper.
        assertSame(error, errors.single())
    }

    @Test
    fun handlerRelayRunsOnItsOwnThreadInOrder() {
        val relay = PlayerEventRelay()
        // A relay built with no arguments owns a Handler on a HandlerThread named h_db_thread.
        val handler = relay.target as Handler
        assertEquals("h_db_thread", (handler.looper.thread as HandlerThread).name)
        val ran = mutableListOf<String>()
        // The outer block is posted; the nested call is made from the handler's own thread.
        relay.runOnHandler { ran += Thread.currentThread().name; relay.runOnHandler { ran += "inline" }; ran += "after" }
        shadowOf(handler.looper).idle()
        // "inline" comes before "after", which proves the nested runOnHandler ran at once instead
        // of being queued behind the outer block.
        assertEquals(listOf("h_db_thread", "inline", "after"), ran)
    }
}
