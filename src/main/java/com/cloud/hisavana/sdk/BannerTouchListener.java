/*
 * Watches touches on the banner's web view. Each event first goes to the banner's gesture
 * detector, and the down and up coordinates are stored on the content. On an up event that the
 * gesture listener has marked as a click, a click is performed, but only for an ad with non-empty
 * adm that is not a normal-click ad.
 */
package com.cloud.hisavana.sdk;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;

import listener.AdClickListener;

public final class BannerTouchListener implements View.OnTouchListener {

    public final BannerWebContent content;
    public final AdClickListener listener;

    public BannerTouchListener(BannerWebContent bannerWebContent, AdClickListener bdClickListener) {
        this.content = bannerWebContent;
        this.listener = bdClickListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        BannerWebContent bannerWebContent = this.content;
        bannerWebContent.gestureDetector.onTouchEvent(motionEvent);
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Moves and other actions reach only the
        // gesture detector.
        if (action != 0) {
            if (action == 1) {
                bannerWebContent.upX = motionEvent.getX();
                bannerWebContent.upY = motionEvent.getY();

                if (bannerWebContent.gestureDetector.gestureListener.clicked) {
                    AdsProtocolBean ad = bannerWebContent.ad;
                    // Normal-click ads are skipped here. For them, BannerWebViewClient performs
                    // the click when the page navigates after the tap.
                    if (ad != null && !TextUtils.isEmpty(ad.getAdm()) && !bannerWebContent.ad.isAdmNormalClick()) {
                        BannerWebContent.performClick(bannerWebContent, this.listener);
                    }
                }
            }
        } else {
            bannerWebContent.downX = motionEvent.getX();
            bannerWebContent.downY = motionEvent.getY();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
