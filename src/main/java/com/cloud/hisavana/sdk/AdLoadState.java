/*
 * Holds the state of one ad load and its two endings. fail clears loading and passes the error
 * code to the callback. success clears loading, hands the ad to the callback's showAd, and then
 * adds it to the shared offline provider.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import collect.ListUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.EmptyList;

public final class AdLoadState {
    public boolean loading;
    public AdsDTO ad;
    public OfflineAdManager callback;
    public AtomicInteger imageCounter;

    public final void fail(TaErrorCode taErrorCode) {
        loading = false;
        OfflineAdManager taManagerListener = callback;
        if (taManagerListener != null) {
            taManagerListener.onError(taErrorCode);
        }
    }

    public final void success() {
        loading = false;
        AdsDTO adsDTO = ad;
        // A null ad skips showAd, but addAds below is still called, with an empty list.
        if (adsDTO != null) {
            OfflineAdManager taManagerListener = callback;
            if (taManagerListener != null) {
                taManagerListener.showAd(adsDTO);
            }
        }
        List list;
        if (adsDTO != null) {
            list = ListUtil.listOf(adsDTO);
        } else {
            list = EmptyList.INSTANCE;
        }
        OfflineProviderManagerHolder.instance.addAds(list);
    }

}
