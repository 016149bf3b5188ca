/*
 * Picks up to adCount cached ads for a code seat and reports them to a callback together with a
 * summary of rejected creatives.
 */
package com.cloud.hisavana.sdk;

import android.content.ContentResolver;
import android.text.TextUtils;
import android.util.Log;

import base.WorkerPool;

import com.cloud.hisavana.sdk.common.bean.PslinkInfo;
import com.cloud.hisavana.sdk.common.util.AdHelper;
import com.cloud.hisavana.sdk.common.util.AdUtils;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;

import java.util.ArrayList;
import java.util.List;

import debug.AdDebugSwitch;
import ads.click.TaskRunner;

/**
 * The ads come from OfflineAdManager.queryAdsByCodeSeatId; each is checked, rejected rows are
 * deleted through the ContentResolver, and a follow-up CodeSeatStore task is queued.
 */
public final class OfflineAdLoadTask implements Runnable {
    /**
     * The ad source; its target uri is also where rejected rows are deleted.
     */
    public final OfflineAdManager providerManager;
    public final String codeSeatId;
    public final int adCount;
    public final OfflineAdCallback callback;
    /**
     * Passed on to the query, validation and uuid generation, so it changes what is accepted as
     * well as what is loaded.
     */
    public final boolean forceRefresh;
    public final ArrayList excludeList;

    public OfflineAdLoadTask(OfflineAdManager providerManager, String codeSeatId, int adCount, OfflineAdCallback callback, boolean forceRefresh, ArrayList excludeList) {
        this.providerManager = providerManager;
        this.codeSeatId = codeSeatId;
        this.adCount = adCount;
        this.callback = callback;
        this.forceRefresh = forceRefresh;
        this.excludeList = excludeList;
    }

    @Override
    public final void run() {
        AdSdkLogger.getInstance().logDebug(Log.DEBUG, "OfflineProviderManager", "getAdByCodeSeatId " + codeSeatId + " adCount " + adCount);
        // An empty seat id returns without calling the callback; every other path calls it exactly
        // once.
        if (TextUtils.isEmpty(codeSeatId)) {
            return;
        }
        // Maps each rejected creative id to a reason code; its string form is what the callback
        // receives.
        CompactHashMap map = new CompactHashMap();
        ArrayList acceptedAds = new ArrayList();
        try {
            ConfigCodeSeatDTO configCodeSeatBean = CodeSeatStore.instance.i(codeSeatId);
            // With no seat configuration, the callback gets an empty reason and an empty list.
            if (configCodeSeatBean == null) {
                String stringResult = map.isEmpty() ? "" : map.toString();
                callback.onResult(stringResult, acceptedAds);
                return;
            }
            List adsByCodeSeatId = providerManager.queryAdsByCodeSeatId(codeSeatId, forceRefresh, excludeList, false);
            if (adsByCodeSeatId != null && !adsByCodeSeatId.isEmpty()) {
                int size = adsByCodeSeatId.size();
                List deletedTableIds = new ArrayList();
                int acceptedCount = 0;
                for (int i = 0; i < size; i++) {
                    AdsDTO adsDTO = (AdsDTO) adsByCodeSeatId.get(i);
                    if (adsDTO != null) {
                        // Invalid ads get code 1 and their row is marked for deletion.
                        if (AdUtils.isInvalid(adsDTO)) {
                            deletedTableIds.add(String.valueOf(adsDTO.getTableId()));
                            map.put(adsDTO.getAdCreativeId(), Integer.valueOf(1));
                        } else {
                            int check = AdHelper.classifyAd(adsDTO.getPullNewestLive(), adsDTO.getPsPackageName(), adsDTO.getPackageName());
                            // Class 1 or 2 from classifyAd rejects the ad with code 5 or 6 and
                            // deletes its row; other classes go on to validation.
                            if (check != 1 && check != 2) {
                                // Once adCount ads are accepted, remaining candidates are neither
                                // validated nor recorded; with adCount 2 and five valid ads, the
                                // last three are skipped silently.
                                if (acceptedCount < adCount) {
                                    int validateAd = AdUtils.validateAd(adsDTO, forceRefresh);
                                    // A non-zero validateAd result is stored as that creative's
                                    // reason code; the row is kept.
                                    if (validateAd == 0) {
                                        // Offline ads are tagged source 3 and others source 2; the
                                        // uuid uses 1 when forceRefresh is set.
                                        adsDTO.setSource(adsDTO.isOfflineAd() ? 3 : 2);
                                        adsDTO.setUuid(AdHelper.generateUuid(adsDTO, forceRefresh ? 1 : 0));
                                        acceptedAds.add(adsDTO);
                                        acceptedCount++;
                                        // A failure while updating the pslink info is logged but
                                        // the ad stays accepted.
                                        try {
                                            if (!TextUtils.isEmpty(adsDTO.getAppInfo())) {
                                                PslinkInfo pslinkInfoBean = adsDTO.getPslinkInfo();
                                                if (pslinkInfoBean != null) {
                                                    // The link info gets the same show id as the ad uuid
                                                    // just set.
                                                    pslinkInfoBean.setShowId(adsDTO.getUuid());
                                                }
                                                adsDTO.setPslinkInfo(pslinkInfoBean);
                                            }
                                        } catch (Exception e) {
                                            AdSdkLogger sdkLogger = AdSdkLogger.getInstance();
                                            androidx.lifecycle.OutlinedHelpers.logStackTrace(e,
                                                    new StringBuilder("update offline pslinkInfo err ="), sdkLogger,
                                                    "OfflineProviderManager");
                                        }
                                    } else {
                                        map.put(adsDTO.getAdCreativeId(), Integer.valueOf(validateAd));
                                    }
                                }
                            } else {
                                deletedTableIds.add(String.valueOf(adsDTO.getTableId()));
                                map.put(adsDTO.getAdCreativeId(), Integer.valueOf(check == 1 ? 5 : 6));
                            }
                        }
                    }
                }
                ContentResolver contentResolver = com.google.firebase.b_2.t().getContentResolver();
                if (!deletedTableIds.isEmpty()) {
                    // Table ids are passed as selection arguments with a null selection, and only
                    // when at least one row was rejected.
                    contentResolver.delete(providerManager.target, null, (String[]) deletedTableIds.toArray(new String[0]));
                }
                if (AdDebugSwitch.isEnabled()) {
                    AdSdkLogger.getInstance().logDebug(Log.DEBUG, "OfflineProviderManager", "getAdByCodeSeatId  " + acceptedAds);
                }

                // Queued only when the query returned ads, after deletions are issued.
                WorkerPool.instance.submit(new TaskRunner(CodeSeatStore.instance, 19, configCodeSeatBean, false));
            }
        } catch (Exception ee) {
            AdSdkLogger.getInstance().logError("OfflineProviderManager", Log.getStackTraceString(ee));
        }
        // An empty reason map is reported as an empty string, not as "{}".
        String stringResult = map.isEmpty() ? "" : map.toString();
        callback.onResult(stringResult, acceptedAds);
    }
}
