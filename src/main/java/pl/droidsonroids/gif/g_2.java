package pl.droidsonroids.gif;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class g_2 extends h_2 {
    @Override
    public final void a() {
        GifInfoHandle gifInfo = this.a.g;
        // A negative render time ends the animation: c becomes Long.MIN_VALUE and b is cleared.
        long frameRenderTime = gifInfo.p(this.a.f);
        if (frameRenderTime >= 0) {
            this.a.c = SystemClock.uptimeMillis() + frameRenderTime;
            // Reschedules only while visible, b is set and m is not. The old entry is removed
            // first so one copy stays queued.
            if (!(!this.a.isVisible() || !this.a.b || this.a.m)) {
                this.a.a.remove(this);
                this.a.r = this.a.a.schedule(this, frameRenderTime, TimeUnit.MILLISECONDS);
            }
            // When h is non-empty and the last frame is reached, a message timed for the next
            // frame is sent.
            if (!this.a.h.isEmpty() && this.a.g.b() == this.a.g.j() - 1) {
                this.a.n.sendEmptyMessageAtTime(gifInfo.c() != 0 && gifInfo.c() >= gifInfo.g() ? gifInfo.c() - 1 : gifInfo.c(), this.a.c);
            }
        } else {
            this.a.c = Long.MIN_VALUE;
            this.a.b = false;
        }
        // Posts -1 only if none is pending, so repeated runs do not stack messages.
        if (this.a.isVisible() && !this.a.n.hasMessages(-1)) {
            this.a.n.sendEmptyMessageAtTime(-1, 0);
        }
    }

    public g_2(d_2 gifDrawable) {
        super(gifDrawable);
    }
}
