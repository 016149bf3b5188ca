/*
 * Serves several unrelated callback roles through one target object, whose type depends on which
 * constructor built it and which method is then called. With a VideoControls target, the x_2
 * callbacks forward each event to the controls' listener first and then adjust its play, volume,
 * cover and progress views. The no-arg constructor starts a worker thread whose Handler backs
 * post, and the int constructor makes an ArrayList for spread and add. Other methods treat the
 * target as a ParcelFileDescriptor, a WrapperAdapter, a VisibilityTracker or a
 * DrmSessionException, and a call whose cast does not match the target throws ClassCastException.
 */
package app.ad.video;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.cloud.hisavana.sdk.x_2;
import com.cloud.hisavana.sdk.common.widget.video.AdVideoView;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.drm.DrmSession;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.UUID;

import app.dash.DashMediaSource;
import app.event.EventDispatcher;
import app.loader.LoadCallback;
import app.loader.Loadable;
import app.loader.Loader;
import app.player.VideoControls;
import app.result.TaskRunnable;
import app.retry.LoadErrorAction;
import app.service.AdImpressionListener;
import app.util.Logger;

import app.wrap.WrapperAdapter;

public final class VideoPlayerListener implements TaskRunnable, x_2, org.chromium.net.apihelpers.b_2, LoadCallback {
    /**
     * Each method reinterprets this with a cast, so the instance must only be used in the role
     * that matches what was stored here.
     */
    public final Object target;

    public VideoPlayerListener(Object obj) {
        this.target = obj;
    }

    public void setListener(EventDispatcher listener) {
    }

    public void setCallback(EventDispatcher callback) {
    }

    /**
     * Only forwards the error, and only when the controls have a listener.
     */
    @Override // com.cloud.hisavana.sdk.x_2
    public void a(PlaybackException error) {
        x_2 listener = ((VideoControls) target).listener;
        if (listener != null) {
            listener.a(error);
        }
    }

    /**
     * Forwards first; then, only when controls are shown, sets one of two images on the volume
     * button: one for exactly 0.0f, the other for any other value.
     */
    @Override // com.cloud.hisavana.sdk.x_2
    public void b(float volume) {
        VideoControls holder = (VideoControls) target;
        x_2 listener = holder.listener;
        if (listener != null) {
            listener.b(volume);
        }
        if (!holder.showControls) {
            return;
        }
        if (volume == 0.0f) {
            holder.volumeButton.setImageResource(2131230943);
        } else {
            holder.volumeButton.setImageResource(2131230944);
        }
    }

    @Override // com.cloud.hisavana.sdk.x_2
    public void f(boolean isPlaying) {
        x_2 listener = ((VideoControls) target).listener;
        if (listener != null) {
            listener.f(isPlaying);
        }
    }

    /**
     * Forwards first; with controls shown, a true argument hides the play button and false shows
     * it.
     */
    @Override // com.cloud.hisavana.sdk.x_2
    public void c(boolean playWhenReady) {
        VideoControls holder = (VideoControls) target;
        x_2 listener = holder.listener;
        if (listener != null) {
            listener.c(playWhenReady);
        }
        if (!holder.showControls) {
            return;
        }
        if (playWhenReady) {
            holder.playButton.setVisibility(View.GONE);
        } else {
            holder.playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With hideCompanion set, the video view's f() runs; otherwise its companion view is made
     * visible. A missing video view is tolerated in both cases.
     */
    @Override // com.cloud.hisavana.sdk.x_2
    public void d() {
        VideoControls holder = (VideoControls) target;
        x_2 listener = holder.listener;
        if (listener != null) {
            listener.d();
        }
        if (holder.hideCompanion) {
            AdVideoView adVideoView = holder.videoView;
            if (adVideoView != null) {
                adVideoView.f();
            }
        } else {
            AdVideoView adVideoView2 = holder.videoView;
            if (adVideoView2 != null) {
                adVideoView2.setCompanionViewVisibility(View.VISIBLE);
            }
        }
        // Only when controls are shown and the companion is not hidden: the play button is shown
        // and the volume, cover and progress views are hidden, each changed only if not already in
        // that state.
        if (holder.showControls && !holder.hideCompanion) {
            if (holder.playButton.getVisibility() == View.GONE) {
                holder.playButton.setVisibility(View.VISIBLE);
            }
            if (holder.volumeButton.getVisibility() == View.VISIBLE) {
                holder.volumeButton.setVisibility(View.GONE);
            }
            if (holder.coverView.getVisibility() == View.VISIBLE) {
                holder.coverView.setVisibility(View.GONE);
            }
            if (holder.progressBar.getVisibility() == View.VISIBLE) {
                holder.progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike the other handlers, this restores the volume button and cover view without checking
     * showControls.
     */
    @Override // com.cloud.hisavana.sdk.x_2
    public void e() {
        VideoControls holder = (VideoControls) target;
        x_2 listener = holder.listener;
        if (listener != null) {
            listener.e();
        }
        if (holder.volumeButton.getVisibility() == View.GONE) {
            holder.volumeButton.setVisibility(View.VISIBLE);
        }
        if (holder.coverView.getVisibility() == View.GONE) {
            holder.coverView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With controls shown, the play button is shown unless a video view exists and its e flag is
     * set, in which case it is hidden; the progress bar is then made visible.
     */
    @Override // com.cloud.hisavana.sdk.x_2
    public void l() {
        VideoControls holder = (VideoControls) target;
        x_2 listener = holder.listener;
        if (listener != null) {
            listener.l();
        }
        if (!holder.showControls) {
            return;
        }
        if (holder.videoView == null || !holder.videoView.e) {
            if (holder.playButton.getVisibility() == View.GONE) {
                holder.playButton.setVisibility(View.VISIBLE);
            }
        } else if (holder.playButton.getVisibility() == View.VISIBLE) {
            holder.playButton.setVisibility(View.GONE);
        }
        if (holder.progressBar.getVisibility() == View.GONE) {
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override // com.cloud.hisavana.sdk.x_2
    public void k(boolean isMute) {
        x_2 listener = ((VideoControls) target).listener;
        if (listener != null) {
            listener.k(isMute);
        }
    }

    /**
     * Starts a dedicated HandlerThread and keeps a Handler on its looper as the target, so post
     * can run work on that thread.
     */
    public VideoPlayerListener() {
        HandlerThread handlerThread = new HandlerThread("h_work_thread");
        handlerThread.start();
        target = new Handler(handlerThread.getLooper());
    }

    /**
     * Runs the runnable at once when called on the handler's own looper, otherwise queues it
     * there. A null handler does nothing, and any exception is swallowed, including one thrown by
     * an inline run.
     */
    public void post(Runnable runnable) {
        Handler handler = (Handler) target;
        if (handler != null) {
            try {
                if (handler.getLooper().equals(Looper.myLooper())) {
                    runnable.run();
                } else {
                    handler.post(runnable);
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override // com.cloud.hisavana.sdk.x_2
    public void g(int width, int height) {
        x_2 listener = ((VideoControls) target).listener;
        if (listener != null) {
            listener.g(width, height);
        }
    }

    /**
     * The third argument goes to the progress bar before forwarding, whether or not controls are
     * shown.
     */
    @Override // com.cloud.hisavana.sdk.x_2
    public void i(long from, long to, int reason) {
        VideoControls holder = (VideoControls) target;
        holder.progressBar.setProgress(reason);
        x_2 listener = holder.listener;
        if (listener != null) {
            listener.i(from, to, reason);
        }
    }

    /**
     * getStatSize returns -1 when the descriptor is not a file, so it is closed and rejected.
     * Otherwise the channel comes from an AutoCloseInputStream, which takes over closing the
     * descriptor.
     */
    @Override // org.chromium.net.apihelpers.b_2
    public FileChannel h() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) target;
        if (parcelFileDescriptor.getStatSize() != -1) {
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
        }
        parcelFileDescriptor.close();
        throw new IllegalArgumentException("Not a file: " + parcelFileDescriptor);
    }

    /**
     * Presizes the ArrayList target to the given capacity for spread and add.
     */
    public VideoPlayerListener(int i) {
        target = new ArrayList(i);
    }

    /**
     * Reads Logger.initialized while holding Logger.initLock. If it is not set, this logs a
     * time-offset failure wrapping a ConcurrentModificationException and finishes the delegate
     * DashMediaSource's time sync with true; otherwise the adapter updates its frame time.
     */
    @Override // app.loader.LoadCallback
    public void onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        WrapperAdapter wrapperAdapter = (WrapperAdapter) target;
        boolean initialized;
        synchronized (Logger.initLock) {
            initialized = Logger.initialized;
        }
        if (!initialized) {
            IOException exception = new IOException(new ConcurrentModificationException());
            DashMediaSource mediaSource = (DashMediaSource) wrapperAdapter.delegate;
            Logger.logError("DashMediaSource", "Failed to resolve time offset.", exception);
            mediaSource.onTimeSyncFinished(true);
            return;
        }
        wrapperAdapter.updateFrameTime();
    }

    /**
     * Hands the ad to its impression listener, doing nothing when the holder, listener or ad is
     * null.
     */
    @Override // app.result.TaskRunnable
    public void onRun() {
        AdViewHolder adViewHolder = ((VisibilityTracker) target).adHolder;
        if (adViewHolder != null) {
            AdImpressionListener impressionListener = adViewHolder.impressionListener;
            if (impressionListener != null) {
                Object obj = adViewHolder.ad;
                if (obj != null) {
                    impressionListener.dispatch(obj);
                }
            }
        }
    }

    /**
     * Appends the contents of an array, Collection, Iterable or Iterator to the list target. Null
     * and empty arrays add nothing, and any other type throws UnsupportedOperationException.
     */
    public void spread(Object object) {
        if (object == null) {
            return;
        }
        ArrayList arrayList = (ArrayList) target;
        if (object instanceof Object[]) {
            Object[] array = (Object[]) object;
            if (array.length > 0) {
                // Growing once for the whole array avoids repeated resizing while the elements are
                // added.
                arrayList.ensureCapacity(arrayList.size() + array.length);
                Collections.addAll(arrayList, array);
                return;
            }
            return;
        }
        // Collection is checked before Iterable because every Collection is Iterable and addAll is
        // the direct path. An Iterator passed here is consumed by this call.
        if (object instanceof Collection) {
            arrayList.addAll((Collection) object);
        } else if (object instanceof Iterable) {
            for (Object obj : (Iterable) object) {
                arrayList.add(obj);
            }
        } else {
            if (!(object instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(object.getClass()));
            }
            Iterator it = (Iterator) object;
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
        }
    }

    /**
     * Logs the failure, finishes time sync on the delegate DashMediaSource with true, and returns
     * DONT_RETRY so this error is not retried.
     */
    @Override // app.loader.LoadCallback
    public LoadErrorAction onLoadErrorHandled(Loadable loadable, IOException exception, int errorCount) {
        DashMediaSource mediaSource = (DashMediaSource) ((WrapperAdapter) target).delegate;
        Logger.logError("DashMediaSource", "Failed to resolve time offset.", exception);
        mediaSource.onTimeSyncFinished(true);
        return Loader.DONT_RETRY;
    }

    public int getTrackType() {
        return 1;
    }

    public UUID getDrmUuid() {
        return com.google.android.exoplayer2.C.UUID_NIL;
    }

    public void add(Object obj) {
        ((ArrayList) target).add(obj);
    }

    public DrmSession.DrmSessionException getDrmSessionException() {
        return (DrmSession.DrmSessionException) target;
    }

    @Override // app.loader.LoadCallback
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }
}
