// Stand-in for android-gif-drawable's GifDrawable (shortened name d_2): the state its render, reset and seek
// tasks use; frames come from the GifInfoHandle stand-in and nothing is drawn.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.jc;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class d_2 extends Drawable {
    /** The executor of the render tasks. */
    public final jc a = RenderingExecutorHolder.INSTANCE;

    /** Whether the animation runs. */
    public volatile boolean b;

    /** When the next frame is due (uptime ms), Long.MIN_VALUE when none is. */
    public long c = Long.MIN_VALUE;

    /** The frame buffer. */
    public final Bitmap f;

    /** The decoder. */
    public final GifInfoHandle g;

    /** The animation listeners. */
    public final ConcurrentLinkedQueue<Object> h = new ConcurrentLinkedQueue<>();

    /** Whether frames are rendered on draw rather than scheduled. */
    public boolean m;

    /** Invalidates the drawable on message -1. */
    public final Handler n = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == -1) {
            invalidateSelf();
        }
        return true;
    });

    /** The scheduled render task. */
    public ScheduledFuture<?> r;

    public d_2(GifInfoHandle handle, int width, int height) {
        this.g = handle;
        this.f = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** Starts the animation: the render task runs now. */
    public void start() {
        synchronized (this) {
            if (b) {
                return;
            }
            b = true;
        }
        r = a.schedule(new RenderTask(this), 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(f, null, getBounds(), null);
    }

    /**
     * Alpha and color filter are ignored here; the library's GifDrawable applies both to its
     * paint.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Always TRANSPARENT; the library reports TRANSLUCENT or OPAQUE.
        return PixelFormat.TRANSPARENT;
    }
}
