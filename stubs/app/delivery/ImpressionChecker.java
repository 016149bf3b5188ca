// Stand-in for the Hisavana SDK's impression checker (not served): an ad seen at least half for one second counts once.
package app.delivery;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ad.video.AdViewHolder;
import app.ad.video.VisibilityTracker;

public final class ImpressionChecker {
    public static final int MIN_VISIBLE_PERCENT = 50;
    public static final long MIN_VISIBLE_MS = 1000;
    public static final long CHECK_INTERVAL_MS = 100;

    public final int kind;
    private final Map<Object, AdViewHolder> holders = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = this::check;

    public ImpressionChecker(int kind) {
        this.kind = kind;
    }

    /** Starts checking the holder's view. */
    public void dispatch(AdViewHolder holder) {
        handler.post(() -> {
            holders.put(holder.ad, holder);
            handler.removeCallbacks(check);
            handler.post(check);
        });
    }

    /** Stops checking the ad's view. */
    public void release(Object ad) {
        handler.post(() -> holders.remove(ad));
    }

    private void check() {
        long now = SystemClock.uptimeMillis();
        for (AdViewHolder holder : holders.values().toArray(new AdViewHolder[0])) {
            VisibilityTracker tracker = holder.visibilityTracker;
            if (holder.paused || holder.reported.get()) {
                continue;
            }
            tracker.visibleRatio = tracker.computeVisibleRatio();
            if (tracker.visibleRatio < MIN_VISIBLE_PERCENT) {
                tracker.visibleStartTime = 0;
                tracker.visibleDuration = 0;
                continue;
            }
            if (tracker.visibleStartTime == 0) {
                tracker.visibleStartTime = now;
            }
            tracker.visibleDuration = now - tracker.visibleStartTime;
            if (tracker.visibleDuration >= MIN_VISIBLE_MS && holder.reported.compareAndSet(false, true)
                    && holder.impressionListener != null) {
                holder.impressionListener.dispatch(holder.ad);
                holders.remove(holder.ad);
            }
        }
        if (!holders.isEmpty()) {
            handler.postDelayed(check, CHECK_INTERVAL_MS);
        }
    }
}
