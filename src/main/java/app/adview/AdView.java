/*
 * Wraps a BannerAd in a RelativeLayout: the constructor creates the BannerAd, links it back to
 * this view and attaches a BannerViewHelper; setters copy flags and the listener onto it, getters
 * read its state and current ad, and loadAd hands the work to TaskRunner. The close-type value is
 * kept on the view itself, and several getters return fixed null values.
 */
package app.adview;

import android.widget.RelativeLayout;

import com.cloud.hisavana.sdk.BannerAd;
import com.cloud.hisavana.sdk.BannerAdTask;
import com.cloud.hisavana.sdk.BannerViewHelper;
import com.cloud.hisavana.sdk.BaseAd;
import com.cloud.hisavana.sdk.common.util.AdUtils;
import com.welroto.image.to.pdf.MainActivity;

import request.AdRequest;
import listener.AdListenerBase;
import app.task.TaskRunner;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A layout that forwards ad loading and all settings to one BannerAd instance.
 */
public final class AdView extends RelativeLayout {

    public final BannerAd adImpl;

    /**
     * Stays null until setCloseTypeUsedForTrack is called; it is kept here rather than on adImpl.
     */
    public Integer closeTypeUsedForTrack = null;

    public AdView(MainActivity activity, String placementId) {
        super(activity);
        this.adImpl = new BannerAd(2, placementId);
        // Starts with no ad, so getAdSource, getAdStatus and getBidPrice give their fallback
        // values until one is set.
        this.adImpl.ad = null;
        this.adImpl.O = new CopyOnWriteArrayList<>();
        this.adImpl.adView = this;
        // Done last, after the other fields are set, because BannerViewHelper is built around adImpl.
        this.adImpl.viewHelper = new BannerViewHelper(this.adImpl);
    }

    public final void loadAd() {
        // The load work is passed to TaskRunner as a BannerAdTask bound to adImpl.
        TaskRunner.execute(new BannerAdTask(adImpl, 1));
    }

    /**
     * When an ad is present, gives its DSP type as an int.
     */
    public int getAdSource() {
        // Returns 1 when ad is null.
        return adImpl != null && adImpl.ad != null ? adImpl.ad.getDspType().intValue() : 1;
    }

    public int getAdStatus() {
        // Returns 0 only when adStatus is 4 and isAdInvalid returns false for ad; otherwise -1.
        if (adImpl != null && adImpl.adStatus == 4 && !AdUtils.isAdInvalid(adImpl.ad)) {
            return 0;
        }
        return -1;
    }

    public double getBidPrice() {
        // Returns 0.0 when ad is null.
        return adImpl.ad != null ? adImpl.ad.getFirstPrice().doubleValue() : 0.0;
    }

    public Integer getCloseTypeUsedForTrack() {
        return this.closeTypeUsedForTrack;
    }

    public Map<String, Object> getExtInfo() {
        return null;
    }

    /**
     * Comes from adImpl itself, unlike getAdSource, which reads the current ad's DSP type.
     */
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
        // When adStatus is 1 or 8 the call is ignored and isBidding keeps its earlier value; any
        // other status takes the new flag.
        if (status != 1 && status != 8) {
            baseAd.isBidding = isBidding;
        }
    }

    public void setCloseDirectlyWithoutJumping(boolean closeDirectlyWithoutJumping) {
        adImpl.closeDirectlyWithoutJumping = closeDirectlyWithoutJumping;
    }

    public void setCloseTypeUsedForTrack(Integer closeTypeUsedForTrack) {
        this.closeTypeUsedForTrack = closeTypeUsedForTrack;
    }

    public void setContainVulgarContent(boolean containVulgarContent) {
        adImpl.containVulgarContent = containVulgarContent;
    }

    public void setCurrActivityFullscreen(boolean currActivityFullscreen) {
        adImpl.currActivityFullscreen = currActivityFullscreen;
    }

    public void setDefaultFillTimeoutDuration(int timeout) {
        // The timeout goes straight to setFillTimeoutDuration with no range check here.
        adImpl.setFillTimeoutDuration(timeout);
    }

    public void setHideAdCloseView(boolean hideAdCloseView) {
        adImpl.hideAdCloseView = hideAdCloseView;
    }

    public void setListener(AdListenerBase listener) {
        BaseAd baseAd = this.adImpl;
        if (baseAd == null) {
            return;
        }
        // Replaces any earlier listener on adImpl; passing null clears it.
        baseAd.listener = listener;
    }

    public void setPlacementId(String placementId) {
        BaseAd baseAd = this.adImpl;
        if (baseAd == null) {
            return;
        }
        // The ad and its request get the same placement id.
        baseAd.codeSeatId = placementId;
        baseAd.getAdxRequest().codeSeatId = placementId;
    }

    public void setRequest(AdRequest request) {
        // The request is not stored.
    }
}
