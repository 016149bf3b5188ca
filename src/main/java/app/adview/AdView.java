package app.adview;

import android.widget.RelativeLayout;

import com.cloud.hisavana.sdk.E_2;
import com.cloud.hisavana.sdk.G_2;
import com.cloud.hisavana.sdk.f0_2;
import com.cloud.hisavana.sdk.BaseAd;
import com.cloud.hisavana.sdk.common.util.AdUtils;
import com.welroto.image.to.pdf.MainActivity;

import app.adrequest.AdRequest;
import listener.AdListenerBase;
import app.task.TaskRunner;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A layout that forwards ad loading and all settings to one G_2 instance.
 */
public final class AdView extends RelativeLayout {

    public final G_2 adImpl;

    public Integer closeTypeUsedForTrack = null;

    public AdView(MainActivity activity, String placementId) {
        super(activity);
        this.adImpl = new G_2(2, placementId);
        this.adImpl.J = null;
        // CopyOnWriteArrayList allows iteration while other threads add or remove entries.
        this.adImpl.O = new CopyOnWriteArrayList<>();
        this.adImpl.L = this;
        // Done last, after the other fields are set, because f0_2 is built around adImpl.
        this.adImpl.I = new f0_2(this.adImpl);
    }

    public final void loadAd() {
        TaskRunner.execute(new E_2(adImpl, 1));
    }

    public int getAdSource() {
        // Returns 1 when J is null.
        return adImpl != null && adImpl.J != null ? adImpl.J.getDspType().intValue() : 1;
    }

    public int getAdStatus() {
        // Returns 0 only when b is 4 and a_2.a returns false for J; otherwise -1.
        if (adImpl != null && adImpl.adStatus == 4 && !AdUtils.isAdInvalid(adImpl.J)) {
            return 0;
        }
        return -1;
    }

    public double getBidPrice() {
        // Returns 0.0 when J is null.
        return adImpl.J != null ? adImpl.J.getFirstPrice().doubleValue() : 0.0;
    }

    public Integer getCloseTypeUsedForTrack() {
        return this.closeTypeUsedForTrack;
    }

    /**
     * Always returns null, as do getGameName, getGameScene and getRequest.
     */
    public Map<String, Object> getExtInfo() {
        return null;
    }

    public int getFillAdType() {
        return adImpl.getAdSourceType();
    }

    public String getGameName() {
        return null;
    }

    public String getGameScene() {
        return null;
    }

    public AdRequest getRequest() {
        return null;
    }

    public void setBidding(boolean isBidding) {
        BaseAd baseAd = adImpl;
        int status = baseAd.adStatus;
        // While status is 1 or 8, the bidding flag is left unchanged.
        if (status != 1 && status != 8) {
            baseAd.isBidding = isBidding;
        }
    }

    public void setCloseDirectlyWithoutJumping(boolean closeDirectlyWithoutJumping) {
        adImpl.N = closeDirectlyWithoutJumping;
    }

    public void setCloseTypeUsedForTrack(Integer closeTypeUsedForTrack) {
        this.closeTypeUsedForTrack = closeTypeUsedForTrack;
    }

    public void setContainVulgarContent(boolean containVulgarContent) {
        adImpl.E = containVulgarContent;
    }

    public void setCurrActivityFullscreen(boolean currActivityFullscreen) {
        adImpl.w = currActivityFullscreen;
    }

    public void setDefaultFillTimeoutDuration(int timeout) {
        adImpl.setFillTimeoutDuration(timeout);
    }

    public void setHideAdCloseView(boolean hideAdCloseView) {
        adImpl.M = hideAdCloseView;
    }

    public void setListener(AdListenerBase listener) {
        BaseAd baseAd = this.adImpl;
        if (baseAd == null) {
            return;
        }
        baseAd.listener = listener;
    }

    public void setPlacementId(String placementId) {
        BaseAd baseAd = this.adImpl;
        if (baseAd == null) {
            return;
        }
        // Both adImpl.a and u.d are set to the same value.
        baseAd.codeSeatId = placementId;
        baseAd.getAdxRequest().codeSeatId = placementId;
    }

    public void setRequest(AdRequest request) {
        // The request is not stored.
    }
}
