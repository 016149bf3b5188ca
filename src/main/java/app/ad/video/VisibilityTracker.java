/*
 * Measures what percentage of an ad's host view is on screen. It uses the holder's weak view
 * reference and a MultiHandler whose primary object serves as a reusable Rect and whose secondary
 * object receives the visible size as text.
 */
package app.ad.video;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.gateway.MultiHandler;

import com.cloud.hisavana.sdk.ImpressionTracker;
import com.cloud.hisavana.sdk.AdSdkLogger;

import java.lang.ref.Reference;

public final class VisibilityTracker {
    public final AdViewHolder adHolder;
    public boolean attached = false;
    public long visibleDuration;
    public String sizeLabel;
    public long visibleStartTime;
    public int visibleRatio = 0;
    public final MultiHandler multiHandler;

    public VisibilityTracker(AdViewHolder holder) {
        this.adHolder = holder;
        // The MultiHandler exists only when the holder already has an impressionTracker; without
        // it computeVisibleRatio always returns 0.
        this.multiHandler = holder.impressionTracker == null ? null : new MultiHandler(10, (byte) 0);
    }

    /**
     * Returns 0 unless the view is present, VISIBLE, not fully transparent, attached to a window
     * and has a root view.
     */
    public final int computeVisibleRatio() {
        ImpressionTracker impressionTracker;
        View view;
        if (this.adHolder != null && (impressionTracker = this.adHolder.impressionTracker) != null && this.multiHandler != null) {
            Reference<View> weakReference = this.adHolder.hostView;
            if (weakReference != null) {
                view = weakReference.get();
            } else {
                view = null;
            }
            if (view != null && view.getVisibility() == View.VISIBLE && view.getAlpha() != 0.0f && view.isAttachedToWindow() && view.getRootView() != null) {
                MultiHandler multiHandler = this.multiHandler;
                int ratio = 0;
                if (impressionTracker != null) {
                    Rect rect = (Rect) multiHandler.primary;
                    if (view.getGlobalVisibleRect(rect)) {
                        // Areas are computed as long so width times height times 100 cannot
                        // overflow int; a 100 by 50 visible rect on a 100 by 100 view gives
                        // 5000*100/10000 = 50.
                        long visibleArea = (long) rect.height() * rect.width();
                        long viewArea = (long) view.getHeight() * view.getWidth();
                        StringBuilder sb = new StringBuilder();
                        sb.append(rect.width());
                        sb.append("*");
                        sb.append(rect.height());
                        multiHandler.secondary = sb.toString();
                        // A zero-area view leaves the ratio at 0 instead of dividing by zero.
                        if (viewArea > 0) {
                            ratio = (int) ((visibleArea * 100) / viewArea);
                        }
                    }
                }
                // Any ViewGroup ancestor that is not VISIBLE makes the result 0. An exception
                // during this walk is logged and the ratio already computed is kept.
                if (ratio != 0) {
                    try {
                        if (view.getParent() != null) {
                            while (true) {
                                ViewParent parent = view.getParent();
                                if (!(parent instanceof ViewGroup)) {
                                    break;
                                }
                                view = (ViewGroup) parent;
                                if (view.getVisibility() != View.VISIBLE) {
                                    return 0;
                                }
                            }
                        }
                    } catch (Throwable th2) {
                        AdSdkLogger.getInstance().d(5, "ssp", Log.getStackTraceString(th2));
                    }
                }
                return ratio;
            }
        }
        return 0;
    }
}
