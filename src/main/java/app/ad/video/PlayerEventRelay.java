package app.ad.video;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import com.cloud.hisavana.sdk.x_2;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

import player.AdPlayer;
import audio.AudioEventTask;
import audio.MediaCodecAudioRenderer;

/**
 * The target's type depends on the method called: AdPlayer for playback events, File for h(),
 * MediaCodecAudioRenderer for onAudioSinkError and Handler for runOnHandler. Any other type throws
 * ClassCastException.
 */
public final class PlayerEventRelay implements x_2, org.chromium.net.apihelpers.b_2 {

    public final Object target;

    public PlayerEventRelay(Object target) {
        this.target = target;
    }

    /**
     * Starts a dedicated thread so that target is a Handler bound to its looper.
     */
    public PlayerEventRelay() {
        var d = new HandlerThread("h_db_thread");
        d.start();
        target = new Handler(d.getLooper());
    }

    @Override
    public void a(PlaybackException error) {
        x_2 ref;
        if (((AdPlayer) target).listener != null) {
            ref = ((AdPlayer) target).listener;
            ref.a(error);
        }
    }

    @Override
    public void k(boolean isMute) {
        x_2 ref;
        if (((AdPlayer) target).listener != null) {
            ref = ((AdPlayer) target).listener;
            ref.k(isMute);
        }
    }

    @Override
    public void b(float volume) {
        x_2 ref;
        if (((AdPlayer) target).listener != null) {
            ref = ((AdPlayer) target).listener;
            ref.b(volume);
        }
    }

    @Override
    public void l() {
        x_2 ref;
        if (((AdPlayer) target).listener != null) {
            ref = ((AdPlayer) target).listener;
            ref.l();
        }

        // Show the progress view again
        var player = ((AdPlayer) target);
        // l() makes the progress bar visible again and d() hides it, so their order of calls
        // decides what is shown.
        if (player.progressBar.getVisibility() == View.GONE) {
            player.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void c(boolean playWhenReady) {
        x_2 ref;
        if (((AdPlayer) target).listener != null) {
            ref = ((AdPlayer) target).listener;
            ref.c(playWhenReady);
        }
    }

    @Override
    public void d() {
        var target1 = (AdPlayer) target;
        x_2 ref;
        if (target1.listener != null) {
            ref = target1.listener;
            ref.d();
        }

        // The cover is hidden only when a video view exists and hideCover is set.
        if (target1.videoView != null) {
            if (target1.hideCover) {
                target1.videoView.f();
            }
        }

        if (target1.progressBar.getVisibility() == View.VISIBLE) {
            target1.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void e() {
        x_2 ref;
        if (((AdPlayer) target).listener != null) {
            ref = ((AdPlayer) target).listener;
            ref.e();
        }
    }

    @Override
    public void f(boolean playing) {
        x_2 ref;
        if (((AdPlayer) target).listener != null) {
            ref = ((AdPlayer) target).listener;
            ref.f(playing);
        }
    }

    @Override
    public void g(int width, int height) {
        x_2 ref;
        if (((AdPlayer) target).listener != null) {
            ref = ((AdPlayer) target).listener;
            ref.g(width, height);
        }
    }

    @Override
    public FileChannel h() throws FileNotFoundException {
        File file = (File) target;
        return new FileInputStream(file).getChannel();
    }

    @Override
    public void i(long newPosition, long currentPosition, int progress) {
        var target1 = (AdPlayer) target;
        // The bar is updated before the listener is told, and it must not be null.
        target1.progressBar.setProgress(progress);
        x_2 ref;
        if (target1.listener != null) {
            ref = target1.listener;
            ref.i(newPosition, currentPosition, progress);
        }
    }


    public void onAudioSinkError(Exception audioSinkError) {
        Log.e("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        var target1 = (MediaCodecAudioRenderer) target;
        var d = target1.eventDispatcher;
        // With no handler the error is only logged.
        if (((Handler) d.handler) != null) {
            ((Handler) d.handler).post(new AudioEventTask(d, audioSinkError, 6));
        }
    }


    /*
     * Runs the task directly when already on the handler's thread, otherwise posts it.
     */
    public void runOnHandler(Runnable r) {
        var v = ((Handler) target);
        if (v != null) {
            try {
                // Running inline on the handler's own thread keeps the task in order with the
                // caller. Any exception is logged.
                if (v.getLooper().equals(Looper.myLooper())) {
                    r.run();
                } else {
                    v.post(r);
                }
            } catch (Exception e) {
                Log.e("PlayerEventRelay", "Task failed on the handler thread", e);
            }
        }
    }


}
