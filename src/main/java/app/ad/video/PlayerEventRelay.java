/*
 * Routes ad-player, file, audio and threading callbacks through one shared target object whose
 * runtime type each method assumes. Player callbacks cast target to AdPlayer and pass their
 * arguments on to its listener when one is set; l, d and i also update the player's progress bar.
 * h reads target as a File, onAudioSinkError as a MediaCodecAudioRenderer, and runOnHandler as a
 * Handler. The type of target therefore fixes which methods may be called: any other call throws
 * ClassCastException.
 */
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

public final class PlayerEventRelay implements x_2, org.chromium.net.apihelpers.b_2 {

    /**
     * Set once by a constructor; every method casts it on each call rather than holding a typed
     * copy.
     */
    public final Object target;

    public PlayerEventRelay(Object target) {
        this.target = target;
    }

    public PlayerEventRelay() {
        // The thread is started before its looper is read, so the new Handler is bound to this
        // dedicated thread and runOnHandler can post to it.
        var thread = new HandlerThread("h_db_thread");
        thread.start();
        target = new Handler(thread.getLooper());
    }

    @Override
    public void a(PlaybackException error) {
        x_2 ref;
        // With no listener the event is dropped; the player's own state is not touched here.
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
        // Only GONE is switched back, so a bar set to INVISIBLE stays hidden.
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
        var player = (AdPlayer) target;
        x_2 ref;
        if (player.listener != null) {
            ref = player.listener;
            ref.d();
        }

        if (player.videoView != null) {
            // The cover is hidden only when a video view exists and hideCover is set; the progress
            // bar is hidden below in either case.
            if (player.hideCover) {
                player.videoView.f();
            }
        }

        if (player.progressBar.getVisibility() == View.VISIBLE) {
            player.progressBar.setVisibility(View.GONE);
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
        // Each call opens a new FileInputStream on the file, and the caller owns the returned
        // channel; a missing file throws FileNotFoundException.
        File file = (File) target;
        return new FileInputStream(file).getChannel();
    }

    @Override
    public void i(long newPosition, long currentPosition, int progress) {
        var player = (AdPlayer) target;
        // The bar moves before the listener check, so progress shows even when no listener is set.
        player.progressBar.setProgress(progress);
        x_2 ref;
        if (player.listener != null) {
            ref = player.listener;
            ref.i(newPosition, currentPosition, progress);
        }
    }


    public void onAudioSinkError(Exception audioSinkError) {
        Log.e("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        var renderer = (MediaCodecAudioRenderer) target;
        var dispatcher = renderer.eventDispatcher;
        // When the dispatcher has no handler, the error is only logged and no AudioEventTask is
        // posted.
        if (((Handler) dispatcher.handler) != null) {
            ((Handler) dispatcher.handler).post(new AudioEventTask(dispatcher, audioSinkError, 6));
        }
    }


    /*
     * Runs the task directly when already on the handler's thread, otherwise posts it.
     */
    public void runOnHandler(Runnable r) {
        var handler = ((Handler) target);
        // A null handler drops the task without running it.
        if (handler != null) {
            try {
                // Running inline on the handler's own thread keeps the task in order with the
                // caller. Any exception is logged.
                if (handler.getLooper().equals(Looper.myLooper())) {
                    r.run();
                } else {
                    // A posted task runs later on the handler thread, outside this try, so its
                    // exceptions are not caught here.
                    handler.post(r);
                }
            } catch (Exception e) {
                Log.e("PlayerEventRelay", "Task failed on the handler thread", e);
            }
        }
    }


}
