/*
 * Repeating frame step run through SafeRunnable, driven by what gifInfo.p returns for f.
 */
package pl.droidsonroids.gif;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class RenderTask extends SafeRunnable {
    @Override
    public final void doWork() {
        GifInfoHandle gifInfo = this.gifDrawable.g;
        long frameRenderTime = gifInfo.p(this.gifDrawable.f);
        if (frameRenderTime >= 0) {
            this.gifDrawable.c = SystemClock.uptimeMillis() + frameRenderTime;
            // The task reschedules itself only while the drawable is visible, b is true and m is
            // false. remove drops any queued copy first.
            if (!(!this.gifDrawable.isVisible() || !this.gifDrawable.b || this.gifDrawable.m)) {
                this.gifDrawable.a.remove(this);
                this.gifDrawable.r = this.gifDrawable.a.schedule(this, frameRenderTime, TimeUnit.MILLISECONDS);
            }
            if (!this.gifDrawable.h.isEmpty() && this.gifDrawable.g.b() == this.gifDrawable.g.j() - 1) {
                // The code is c() − 1 when c() is non-zero and at least g(), otherwise c(); for
                // example, c() = 3 and g() = 3 give 2.
                this.gifDrawable.n.sendEmptyMessageAtTime(gifInfo.c() != 0 && gifInfo.c() >= gifInfo.g() ? gifInfo.c() - 1 : gifInfo.c(), this.gifDrawable.c);
            }
        } else {
            // A negative result clears b, so later runs skip the reschedule above until b is set
            // again.
            this.gifDrawable.c = Long.MIN_VALUE;
            this.gifDrawable.b = false;
        }
        // -1 is queued only when none is pending, so repeated runs don't stack duplicates.
        if (this.gifDrawable.isVisible() && !this.gifDrawable.n.hasMessages(-1)) {
            this.gifDrawable.n.sendEmptyMessageAtTime(-1, 0);
        }
    }

    public RenderTask(d_2 gifDrawable) {
        super(gifDrawable);
    }
}
