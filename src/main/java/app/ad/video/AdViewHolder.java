/*
 * Wraps one ad object with its visibility and impression tracking state, a weak reference to the
 * host view, and the listener told about impressions.
 */
package app.ad.video;

import com.cloud.hisavana.sdk.ImpressionTracker;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import app.service.AdImpressionListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdViewHolder {
    public final Object ad;
    public final VisibilityTracker visibilityTracker;
    public final ImpressionTracker impressionTracker;
    public final AtomicBoolean reported;
    public AdImpressionListener impressionListener;
    public WeakReference hostView;
    public boolean paused = false;

    public AdViewHolder(Object ad) {
        this.reported = new AtomicBoolean(false);
        this.impressionTracker = new ImpressionTracker();
        this.ad = ad;
        // Built last because the VisibilityTracker constructor reads impressionTracker, which must
        // already be set at that point.
        this.visibilityTracker = new VisibilityTracker(this);
    }

    /**
     * Returns the ad itself when it is an AdsDTO, the nested item when it is a TaNativeInfo, and
     * null for any other object.
     */
    public final AdsDTO getAdItem() {
        Object obj = this.ad;
        if (obj instanceof AdsDTO) {
            return (AdsDTO) obj;
        }
        if (obj instanceof TaNativeInfo) {
            return ((TaNativeInfo) obj).getAdItem();
        }
        return null;
    }
}
