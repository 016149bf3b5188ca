/*
 * Handles a tap on an ad's close control. Taps are throttled through the shared CloseAdState, then
 * the ad is either closed at once or the state is asked to try closing it with the context and
 * close view. After a successful try, the state keeps a weak reference to the ad, and a splash ad
 * whose display rule isn't RU also runs its close handler.
 */
package com.cloud.hisavana.sdk;

import android.content.Context;
import android.view.View;

import com.cloud.hisavana.sdk.api.view.AdCloseView;
import com.cloud.hisavana.sdk.common.constant.Constants.AdDisplayRule;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.lang.ref.WeakReference;

public final class CloseAdClickListener implements View.OnClickListener {
    public final Object adObject;
    public final AdsDTO ad;
    public final boolean directClose;
    public final CloseAdState controller;
    public final Context context;
    public final AdCloseView closeView;

    public CloseAdClickListener(CloseAdState state, Object obj, AdsDTO adsDto,
            boolean direct, Context appContext, AdCloseView closeView) {
        this.adObject = obj;
        this.ad = adsDto;
        this.controller = state;
        this.directClose = direct;

        this.context = appContext;
        this.closeView = closeView;

    }

    @Override
    public final void onClick(View v) {
        AdSdkLogger.getInstance().d(3, "ssp", "registerCloseAd ---- >  " + adObject);
        long now = System.currentTimeMillis();
        // Taps within 2000 ms of the last accepted tap are ignored; the time lives on the shared
        // state, so the window covers every listener that uses the same state.
        if ((now - this.controller.lastClickTime) < 2000) {
            AdSdkLogger.getInstance().d(3, "ssp", "registerCloseAd ---- > interval time not reached");
            return;
        }
        this.controller.lastClickTime = now;
        Object obj = this.adObject;
        if (obj == null) {
            return;
        }
        AdsDTO adsDto = this.ad;
        // Source 4 or the direct flag skips tryClose and closes immediately.
        if (adsDto.getSource() == 4 || this.directClose) {
            this.controller.closeAd(obj);
            return;
        }
        boolean didClose = this.controller.tryClose(this.context, obj, adsDto, this.closeView);
        if (didClose) {
            this.controller.adRef = new WeakReference(obj);
            if (obj instanceof SplashAd &&
                    !AdDisplayRule.RU.name().equals(adsDto.getDisplayRule())){
                ((SplashAd) obj).closeHandler.handleClose();
            }
        }

    }
}
